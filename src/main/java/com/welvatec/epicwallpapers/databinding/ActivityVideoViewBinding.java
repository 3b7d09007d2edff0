/*
 * Binds activity_video_view: inflate builds the tree and hands it to bind, which requires the
 * child videoviewActivity to be a SimpleExoPlayerView and returns a holder of the root and that
 * player view. The holder's fields are final, so a binding stays tied to the tree it was made
 * from.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.welvatec.epicwallpapers.R;

/**
 * Binding for activity_video_view. bind only accepts a root that is a ConstraintLayout.
 */
public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleExoPlayerView videoviewActivity;

  private ActivityVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleExoPlayerView videoviewActivity) {
    this.rootView = rootView;
    this.videoviewActivity = videoviewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup returns null, the code after the
      // block can name the missing view; getResourceName turns the int into a package:id/name
      // string for the message.
      id = R.id.videoviewActivity;
      SimpleExoPlayerView videoviewActivity = ViewBindings.findChildViewById(rootView, id);
      if (videoviewActivity == null) {
        break missingId;
      }

      return new ActivityVideoViewBinding((ConstraintLayout) rootView, videoviewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
