/*
 * Binds the maintenance layout: a LinearLayout root holding a back-button image and a Lottie
 * animation view. The inflate methods inflate the layout, attach it by hand only when asked, and
 * pass the root to bind. bind requires both children and, if either is missing, throws with the
 * first missing id's resource name. After construction the fields never change.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The field keeps the layout id's spelling, R.id.userNoLoginanimationView, exactly as written.
   */
  @NonNull
  public final LottieAnimationView userNoLoginanimationView;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LottieAnimationView userNoLoginanimationView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.userNoLoginanimationView = userNoLoginanimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root; attaching happens on the
    // next line so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The back button is checked first, so if both views are missing, only backButton is
      // reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.userNoLoginanimationView;
      LottieAnimationView userNoLoginanimationView = ViewBindings.findChildViewById(rootView, id);
      if (userNoLoginanimationView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when both children were found.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, backButton,
          userNoLoginanimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
