/*
 * Binds the custom_home_recycler_temp layout, a CardView holding an image view and a progress bar,
 * to typed fields; inflate hands the tree to bind, which fails fast on the first missing child.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * The root here is a CardView, not a ConstraintLayout, and getRoot returns it with that type.
 */
public final class CustomHomeRecyclerTempBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView customHomeRecyclerImageview;

  @NonNull
  public final ProgressBar walProg;

  private CustomHomeRecyclerTempBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView customHomeRecyclerImageview, @NonNull ProgressBar walProg) {
    this.rootView = rootView;
    this.customHomeRecyclerImageview = customHomeRecyclerImageview;
    this.walProg = walProg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeRecyclerTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeRecyclerTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.custom_home_recycler_temp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeRecyclerTempBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customHome_recycler_imageview;
      AppCompatImageView customHomeRecyclerImageview = ViewBindings.findChildViewById(rootView, id);
      if (customHomeRecyclerImageview == null) {
        break missingId;
      }

      id = R.id.wal_prog;
      ProgressBar walProg = ViewBindings.findChildViewById(rootView, id);
      if (walProg == null) {
        break missingId;
      }

      // Reached only when both the image view and the progress bar were found.
      return new CustomHomeRecyclerTempBinding((CardView) rootView, customHomeRecyclerImageview,
          walProg);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
