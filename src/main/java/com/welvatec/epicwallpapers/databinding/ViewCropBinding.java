/*
 * Binds the view_crop layout inside a parent supplied by the caller and holds its CropView and
 * player view. Unlike a detached inflate, this inflate adds the layout straight into parent and
 * binds parent itself. As a result, getRoot returns the caller's container and not a separate
 * root.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.utils.CropUtils.CropView;

import java.util.Objects;

public final class ViewCropBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, so no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final SimpleExoPlayerView playerView;

  private ViewCropBinding(@NonNull View rootView, @NonNull CropView cropView,
      @NonNull SimpleExoPlayerView playerView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: a null parent fails here with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the inflated views to parent, so the
    // lookups in bind search parent.
    inflater.inflate(R.layout.view_crop, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCropBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // cropView is checked first, so if both views are missing the message names cropView.
    missingId: {
      id = R.id.cropView;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.playerView;
      SimpleExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ViewCropBinding(rootView, cropView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
