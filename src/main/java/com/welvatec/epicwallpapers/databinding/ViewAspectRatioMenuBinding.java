/*
 * Binds the view_aspect_ratio_menu layout: a ConstraintLayout root holding six TextViews. inflate
 * creates the tree and passes it to bind. bind looks up each id in declaration order. It either
 * returns a binding with all six views or throws, naming the first id it did not find.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class ViewAspectRatioMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAspect16by9;

  @NonNull
  public final TextView tvAspect4by3;

  @NonNull
  public final TextView tvAspectCustom;

  @NonNull
  public final TextView tvAspectLandscape;

  @NonNull
  public final TextView tvAspectPortrait;

  @NonNull
  public final TextView tvAspectSquare;

  /**
   * Private; bind is its only caller, so every argument has been checked non-null before it runs.
   */
  private ViewAspectRatioMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAspect16by9, @NonNull TextView tvAspect4by3,
      @NonNull TextView tvAspectCustom, @NonNull TextView tvAspectLandscape,
      @NonNull TextView tvAspectPortrait, @NonNull TextView tvAspectSquare) {
    this.rootView = rootView;
    this.tvAspect16by9 = tvAspect16by9;
    this.tvAspect4by3 = tvAspect4by3;
    this.tvAspectCustom = tvAspectCustom;
    this.tvAspectLandscape = tvAspectLandscape;
    this.tvAspectPortrait = tvAspectPortrait;
    this.tvAspectSquare = tvAspectSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAspectRatioMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAspectRatioMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the check below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_aspect_ratio_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after any attach, so a missing child throws with the view already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewAspectRatioMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order is 16by9, 4by3, custom, landscape, portrait, square; with tvAspectLandscape missing,
    // three lookups succeed, id stays R.id.tvAspectLandscape, and portrait and square are skipped.
    missingId: {
      id = R.id.tvAspect16by9;
      TextView tvAspect16by9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAspect16by9 == null) {
        break missingId;
      }

      id = R.id.tvAspect4by3;
      TextView tvAspect4by3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAspect4by3 == null) {
        break missingId;
      }

      id = R.id.tvAspectCustom;
      TextView tvAspectCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectCustom == null) {
        break missingId;
      }

      id = R.id.tvAspectLandscape;
      TextView tvAspectLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectLandscape == null) {
        break missingId;
      }

      id = R.id.tvAspectPortrait;
      TextView tvAspectPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectPortrait == null) {
        break missingId;
      }

      id = R.id.tvAspectSquare;
      TextView tvAspectSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectSquare == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ViewAspectRatioMenuBinding((ConstraintLayout) rootView, tvAspect16by9,
          tvAspect4by3, tvAspectCustom, tvAspectLandscape, tvAspectPortrait, tvAspectSquare);
    }
    // getResourceName maps the int id back to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
