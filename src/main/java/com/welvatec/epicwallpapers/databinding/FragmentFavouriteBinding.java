/*
 * Binds the favourites layout. inflate builds the view tree and passes its root to bind, which
 * requires fav_lotti, login_view, prog, recycler_view and root_container. bind wraps the included
 * login view in a CustomUserNoLoginBinding and throws a NullPointerException naming the first id
 * it cannot find. The result only holds references, and getRoot returns the outer
 * ConstraintLayout.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView favLotti;

  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id under the root, so it is a separate view from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView favLotti, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull ProgressBar prog, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.favLotti = favLotti;
    this.loginView = loginView;
    this.prog = prog;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView runs next only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Every view below is required; the id of the first missing one is reported.
    int id;
    // Each break jumps to the throw with id still set to the lookup that failed. For example, with
    // no recycler_view, id is R.id.recycler_view and root_container is never looked up.
    missingId: {
      id = R.id.fav_lotti;
      LottieAnimationView favLotti = ViewBindings.findChildViewById(rootView, id);
      if (favLotti == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Built before prog and the later views are checked, so it is created even when bind goes on
      // to throw.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, favLotti, binding_loginView,
          prog, recyclerView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
