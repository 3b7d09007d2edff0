/*
 * Wraps the fragment_req_my_wallpaper layout so callers get its views as typed fields instead of
 * repeated lookups. inflate builds the view tree and hands it to bind. bind resolves each required
 * child by id, turns the included login view into its own binding, and calls the private
 * constructor only when every lookup succeeds. If a lookup fails, it throws and names the first id
 * that was missing. Fields never change after construction, and getRoot returns the
 * ConstraintLayout at the top of the tree.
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

public final class FragmentReqMyWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final AppCompatImageView bannerIv;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's children are reached
   * as loginView's own fields.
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
   * reqMy is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reqMy;

  @NonNull
  public final SwipeRefreshLayout scrollView;

  private FragmentReqMyWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView banner1, @NonNull AppCompatImageView bannerIv,
      @NonNull CustomUserNoLogin1Binding loginView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar prog, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout reqMy, @NonNull SwipeRefreshLayout scrollView) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.bannerIv = bannerIv;
    this.loginView = loginView;
    this.nestedScrollView = nestedScrollView;
    this.prog = prog;
    this.recyclerview = recyclerview;
    this.reqMy = reqMy;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReqMyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqMyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than parent, while parent still supplies layout params. The root is then added by hand when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_req_my_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqMyWallpaperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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
      // Wrapped right after its lookup and before the remaining ids are checked, so anything
      // CustomUserNoLogin1Binding.bind throws stops bind at this point.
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

      // Not looked up, so this step can never break out; a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      ConstraintLayout reqMy = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      SwipeRefreshLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentReqMyWallpaperBinding((ConstraintLayout) rootView, banner1, bannerIv,
          binding_loginView, nestedScrollView, prog, recyclerview, reqMy, scrollView);
    }
    // getResourceName yields "package:type/entry", e.g. "com.welvatec.epicwallpapers:id/prog".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named; if both prog and scroll_view are missing,
    // the message names prog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
