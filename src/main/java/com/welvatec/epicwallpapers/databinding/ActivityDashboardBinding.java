/*
 * Gives typed access to the activity_dashboard layout. Its views are the root ConstraintLayout,
 * three image views, two inner ConstraintLayouts, a FragmentContainerView, a plain View and a
 * nested binding for the top bar. The inflate overloads create the tree and hand it to bind. bind
 * resolves eight child ids in order, reuses the root as dashBoard, and throws naming the first id
 * not found.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final ConstraintLayout bottomTv;

  @NonNull
  public final FragmentContainerView containerView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout dashBoard;

  @NonNull
  public final AppCompatImageView favouriteIv;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView searchIv;

  /**
   * A binding object rather than a View, built in bind from the view found under top_bar.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final View view1;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addIv, @NonNull ConstraintLayout bottomTv,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout dashBoard,
      @NonNull AppCompatImageView favouriteIv, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatImageView searchIv, @NonNull TopBarLayoutBinding topBar,
      @NonNull View view1) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.bottomTv = bottomTv;
    this.containerView = containerView;
    this.dashBoard = dashBoard;
    this.favouriteIv = favouriteIv;
    this.rootContainer = rootContainer;
    this.searchIv = searchIv;
    this.topBar = topBar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.add_iv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      ConstraintLayout bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.container_view;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // dashBoard is taken from the root by a cast, so it can never be the missing id. The same
      // cast appears again at construction, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout dashBoard = (ConstraintLayout) rootView;

      id = R.id.favourite_iv;
      AppCompatImageView favouriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIv == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The top bar is first found as a plain View so that its absence is reported by its own id.
      // Only a view that was found is then wrapped by TopBarLayoutBinding.bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarLayoutBinding binding_topBar = TopBarLayoutBinding.bind(topBar);

      id = R.id.view1;
      // view1 is the eighth and last lookup, and all eight must succeed before construction.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, addIv, bottomTv,
          containerView, dashBoard, favouriteIv, rootContainer, searchIv, binding_topBar, view1);
    }
    // Reached only by a break, when id holds the failed lookup. If the first five lookups succeed
    // and search_iv is absent, the message names R.id.search_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
