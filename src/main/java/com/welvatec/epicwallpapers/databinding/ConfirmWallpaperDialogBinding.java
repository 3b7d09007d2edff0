/*
 * Binds confirm_wallpaper_dialog, whose only required child is the Button update_app_btn;
 * inflate(inflater) inflates without a parent, and the three-argument inflate inflates and then
 * optionally attaches, both ending in bind.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Binding for confirm_wallpaper_dialog. bind only accepts a root that is a ConstraintLayout.
 */
public final class ConfirmWallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateAppBtn;

  private ConfirmWallpaperDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button updateAppBtn) {
    this.rootView = rootView;
    this.updateAppBtn = updateAppBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root, so the
    // root gets default params from whatever it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_wallpaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmWallpaperDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.update_app_btn;
      Button updateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a missing button is
      // reported by the NullPointerException below before a wrong root type could raise
      // ClassCastException.
      return new ConfirmWallpaperDialogBinding((ConstraintLayout) rootView, updateAppBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
