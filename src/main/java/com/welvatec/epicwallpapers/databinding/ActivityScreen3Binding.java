/*
 * Binds the activity_screen3 layout: its root ConstraintLayout plus six child views, two of them
 * image views, held in final, typed fields. Inflating always goes through bind. bind resolves the
 * children one at a time in the order of the lookups below and returns a binding only when every
 * one is present; otherwise it throws, naming the first absent id. A non-null instance therefore
 * always carries six non-null child references.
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

public final class ActivityScreen3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView logo1Iv;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final FloatingActionButton nextBtn;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final AppCompatTextView welcomeTv;

  private ActivityScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull AppCompatImageView logo1Iv,
      @NonNull AppCompatImageView logoIv, @NonNull FloatingActionButton nextBtn,
      @NonNull ProgressBar prog, @NonNull AppCompatTextView welcomeTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.logo1Iv = logo1Iv;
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
  public static ActivityScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break, skipping the constructor call. The lookup order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.logo1_iv;
      AppCompatImageView logo1Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo1Iv == null) {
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

      // Runs only after all six lookups succeed. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new ActivityScreen3Binding((ConstraintLayout) rootView, descTv, logo1Iv, logoIv,
          nextBtn, prog, welcomeTv);
    }
    // id still holds the failed lookup's value, for example the logo1_iv id if that was the first
    // missing view. getResourceName turns it into a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
