/*
 * Wraps the activity_screen4 layout in a holder with final fields for its root ConstraintLayout
 * and twelve child views: ten text views, one floating action button and one progress bar. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing root to
 * bind. Both paths end in bind, which finds the twelve children in a fixed order. If all twelve
 * are found, bind builds the binding through the private constructor; if any is missing, it throws
 * a NullPointerException naming the first missing id, so a partly populated binding never exists.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvatec.epicwallpapers.R;

public final class ActivityScreen4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cameraTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView disableTv;

  @NonNull
  public final AppCompatTextView mandatPermTv;

  @NonNull
  public final FloatingActionButton nextBtn;

  @NonNull
  public final AppCompatTextView optionalPermTv;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final AppCompatTextView reqNotifyTv;

  @NonNull
  public final AppCompatTextView text1Tv;

  @NonNull
  public final AppCompatTextView text2Tv;

  @NonNull
  public final AppCompatTextView text3Tv;

  @NonNull
  public final AppCompatTextView welcomeTv;

  private ActivityScreen4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cameraTv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView disableTv, @NonNull AppCompatTextView mandatPermTv,
      @NonNull FloatingActionButton nextBtn, @NonNull AppCompatTextView optionalPermTv,
      @NonNull ProgressBar prog, @NonNull AppCompatTextView reqNotifyTv,
      @NonNull AppCompatTextView text1Tv, @NonNull AppCompatTextView text2Tv,
      @NonNull AppCompatTextView text3Tv, @NonNull AppCompatTextView welcomeTv) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.descTv = descTv;
    this.disableTv = disableTv;
    this.mandatPermTv = mandatPermTv;
    this.nextBtn = nextBtn;
    this.optionalPermTv = optionalPermTv;
    this.prog = prog;
    this.reqNotifyTv = reqNotifyTv;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing the View return type of ViewBinding.getRoot
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root pick up layout parameters
    // suited to parent without being added yet, and makes inflate return the layout root rather
    // than parent. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each findChildViewById call searches below rootView and returns null when no view has the
      // id. The result is cast to the declared type on assignment, so a view of another type
      // throws ClassCastException instead.
      id = R.id.camera_tv;
      AppCompatTextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.disable_tv;
      AppCompatTextView disableTv = ViewBindings.findChildViewById(rootView, id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.mandat_perm_tv;
      AppCompatTextView mandatPermTv = ViewBindings.findChildViewById(rootView, id);
      if (mandatPermTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      FloatingActionButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.optional_perm_tv;
      AppCompatTextView optionalPermTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalPermTv == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.req_notify_tv;
      AppCompatTextView reqNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (reqNotifyTv == null) {
        break missingId;
      }

      id = R.id.text1_tv;
      AppCompatTextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text2_tv;
      AppCompatTextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.text3_tv;
      AppCompatTextView text3Tv = ViewBindings.findChildViewById(rootView, id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      AppCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      return new ActivityScreen4Binding((ConstraintLayout) rootView, cameraTv, descTv, disableTv,
          mandatPermTv, nextBtn, optionalPermTv, prog, reqNotifyTv, text1Tv, text2Tv, text3Tv,
          welcomeTv);
    }
    // Example: a layout without req_notify_tv passes the first seven lookups and breaks at the
    // eighth. The message then names req_notify_tv even if text1_tv through welcome_tv are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
