/*
 * Binds the help screen's layout to typed view references. inflate builds the tree from
 * R.layout.fragment_help and passes its root to bind. bind looks up ten required children by id in
 * a fixed order, then either builds a binding holding them all or throws for the first one absent.
 * The constructor is private and only bind calls it, so every instance has all its fields set and
 * non-null, and getRoot returns the same ConstraintLayout that bind was given.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc1Tv;

  @NonNull
  public final TextView desc2Tv;

  @NonNull
  public final TextView desc3Tv;

  @NonNull
  public final TextView desc4Tv;

  @NonNull
  public final TextView desc5Tv;

  @NonNull
  public final TextView desc6Tv;

  @NonNull
  public final Button emailDialogBtn;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View view1;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc1Tv,
      @NonNull TextView desc2Tv, @NonNull TextView desc3Tv, @NonNull TextView desc4Tv,
      @NonNull TextView desc5Tv, @NonNull TextView desc6Tv, @NonNull Button emailDialogBtn,
      @NonNull TextView headingTv, @NonNull NestedScrollView scrollView, @NonNull View view1) {
    this.rootView = rootView;
    this.desc1Tv = desc1Tv;
    this.desc2Tv = desc2Tv;
    this.desc3Tv = desc3Tv;
    this.desc4Tv = desc4Tv;
    this.desc5Tv = desc5Tv;
    this.desc6Tv = desc6Tv;
    this.emailDialogBtn = emailDialogBtn;
    this.headingTv = headingTv;
    this.scrollView = scrollView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without a container to supply its layout params
   * and is left detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks for attaching, because inflate would
    // otherwise return the parent instead of the layout root. Passing the parent still lets it
    // supply layout params for root.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches only the descendants of rootView. findChildViewById returns whatever
   * type the receiving variable declares, so a view with the right id but the wrong class fails
   * with ClassCastException at assignment. If several views are missing, the first in this order
   * is reported: with both desc3_tv and view1 absent, the message names desc3_tv.
   */
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desc1_tv;
      TextView desc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc1Tv == null) {
        break missingId;
      }

      id = R.id.desc2_tv;
      TextView desc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc2Tv == null) {
        break missingId;
      }

      id = R.id.desc3_tv;
      TextView desc3Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc3Tv == null) {
        break missingId;
      }

      id = R.id.desc4_tv;
      TextView desc4Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc4Tv == null) {
        break missingId;
      }

      id = R.id.desc5_tv;
      TextView desc5Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc5Tv == null) {
        break missingId;
      }

      id = R.id.desc6_tv;
      TextView desc6Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc6Tv == null) {
        break missingId;
      }

      id = R.id.email_dialog_btn;
      Button emailDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailDialogBtn == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root throws ClassCastException
      // even when all ten children were found.
      return new FragmentHelpBinding((ConstraintLayout) rootView, desc1Tv, desc2Tv, desc3Tv,
          desc4Tv, desc5Tv, desc6Tv, emailDialogBtn, headingTv, scrollView, view1);
    }
    // For example, a missing desc1_tv gives "Missing required view with ID:
    // com.welvatec.epicwallpapers:id/desc1_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown explicitly, not from a dereference, and carries the
    // missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
