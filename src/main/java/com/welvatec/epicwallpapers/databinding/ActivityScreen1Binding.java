/*
 * Binds the first onboarding-style screen layout: a ConstraintLayout root with a logo image,
 * welcome and description text, a progress bar and a floating next button. The inflate methods
 * inflate the layout, optionally attach it, and pass the root to bind. bind requires all five
 * children in the listed order, throwing with the first missing id's name, and only then builds
 * the binding. The fields are final and stay tied to that one tree.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvatec.epicwallpapers.R;

public final class ActivityScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView logoIv;

  /**
   * A Material FloatingActionButton, typed so its FAB-specific methods need no cast.
   */
  @NonNull
  public final FloatingActionButton nextBtn;

  /**
   * The id R.id.prog is also bound by ActivityFullVideoViewBinding. The lookup here is limited to
   * this root, so the two bindings never see each other's view.
   */
  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final AppCompatTextView welcomeTv;

  private ActivityScreen1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull AppCompatImageView logoIv,
      @NonNull FloatingActionButton nextBtn, @NonNull ProgressBar prog,
      @NonNull AppCompatTextView welcomeTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.logoIv = logoIv;
    this.nextBtn = nextBtn;
    this.prog = prog;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind then casts; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_screen1, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup lands on the throw below with id set to that lookup. For example, a
    // missing next_btn reports that id even though desc_tv and logo_iv were already found.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      FloatingActionButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      AppCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type
      // surfaces as ClassCastException here, not as a missing-view error.
      return new ActivityScreen1Binding((ConstraintLayout) rootView, descTv, logoIv, nextBtn, prog,
          welcomeTv);
    }
    // The resource name, not the raw integer, goes into the message so the missing layout id can
    // be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
