/*
 * Wraps the custom_image_dialog_layout view tree so callers reach its four child views as typed,
 * non-null fields instead of looking each one up. Either inflate overload builds the tree and
 * passes the root to bind. A caller can also pass an existing root straight to bind. bind finds
 * every child by id before it calls the private constructor, so no binding can exist with a view
 * missing. After construction the instance only holds these references and does no further work.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class CustomImageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final AppCompatImageView galleryIv;

  /**
   * Private so that bind, which has already rejected every null lookup, is the only way in.
   */
  private CustomImageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraIv, @NonNull TextView cancelTv, @NonNull TextView chooseTv,
      @NonNull AppCompatImageView galleryIv) {
    this.rootView = rootView;
    this.cameraIv = cameraIv;
    this.cancelTv = cancelTv;
    this.chooseTv = chooseTv;
    this.galleryIv = galleryIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the new root rather than the parent; attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.custom_image_dialog_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.camera_iv;
      // Lookups run in this order, so if both camera_iv and gallery_iv are absent the error names
      // camera_iv.
      AppCompatImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_tv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.gallery_iv;
      AppCompatImageView galleryIv = ViewBindings.findChildViewById(rootView, id);
      if (galleryIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomImageDialogLayoutBinding((ConstraintLayout) rootView, cameraIv, cancelTv,
          chooseTv, galleryIv);
    }
    // Example: if cancel_tv is absent, id still holds R.id.cancel_tv, and the message ends with
    // that id's full resource name in package:id/cancel_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
