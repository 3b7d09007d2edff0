/*
 * Turns the activity_screen2 layout into an object holding its root ConstraintLayout and five
 * child views as final, typed fields. Both inflate overloads end in bind. bind looks each child up
 * by id in a fixed order, then either passes all of them to the private constructor or throws for
 * the first one it cannot find. No other state is kept, so the binding's references never change
 * once it is built.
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

public final class ActivityScreen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final FloatingActionButton nextBtn;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final AppCompatTextView welcomeTv;

  private ActivityScreen2Binding(@NonNull ConstraintLayout rootView,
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
  public static ActivityScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, and parent only supplies
    // layout parameters; attaching is done separately. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      return new ActivityScreen2Binding((ConstraintLayout) rootView, descTv, logoIv, nextBtn, prog,
          welcomeTv);
    }
    // Reached only through a break, with id holding the first failed lookup. If logo_iv and prog
    // are both absent, the block exits at logo_iv and only that name is reported. getResourceName
    // throws Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
