/*
 * Keeps direct references to the views of the fragment_req_fav_wallpaper layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds each required view by id in
 * a fixed order, wraps the login section in a CustomUserNoLogin1Binding and builds the binding, or
 * throws with the name of the first id it could not find. getRoot returns the top
 * ConstraintLayout.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentReqFavWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final AppCompatImageView bannerIv;

  /**
   * A nested binding over the subtree under login_view; the raw view is not kept.
   */
  @NonNull
  public final CustomUserNoLogin1Binding loginView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the root itself, so this field and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout reqFav;

  /**
   * Found by the scroll_view id and typed SwipeRefreshLayout; a view of another class under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout scrollView;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private FragmentReqFavWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView banner1, @NonNull AppCompatImageView bannerIv,
      @NonNull CustomUserNoLogin1Binding loginView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar prog, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout reqFav, @NonNull SwipeRefreshLayout scrollView) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.bannerIv = bannerIv;
    this.loginView = loginView;
    this.nestedScrollView = nestedScrollView;
    this.prog = prog;
    this.recyclerview = recyclerview;
    this.reqFav = reqFav;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReqFavWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqFavWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot false gives the root layout params suited to parent without attaching it;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_req_fav_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqFavWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of the labeled block, leaving id set to that view's id for
    // the error below.
    missingId: {
      id = R.id.banner1;
      CardView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      AppCompatImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the login subtree.
      CustomUserNoLogin1Binding binding_loginView = CustomUserNoLogin1Binding.bind(loginView);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and id keeps its last value; a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout reqFav = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      SwipeRefreshLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentReqFavWallpaperBinding((ConstraintLayout) rootView, banner1, bannerIv,
          binding_loginView, nestedScrollView, prog, recyclerview, reqFav, scrollView);
    }
    // Example: if every view up to nested_scroll_view is found but prog is absent, id is
    // R.id.prog, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
