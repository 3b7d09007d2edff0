/*
 * Holds the views of the unsplash_photo_load_state_footer layout: a LinearLayout root with a retry
 * button, a progress bar and an error text. The inflate overloads build the tree and hand it to
 * bind. bind either returns a binding holding all three views or throws, naming the first id it
 * could not find.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class UnsplashPhotoLoadStateFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  private UnsplashPhotoLoadStateFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRetry, @NonNull ProgressBar progressBar, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsplashPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsplashPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.unsplash_photo_load_state_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsplashPhotoLoadStateFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checks run retry button, progress bar, error text; if only progress_bar is missing, id holds
    // R.id.progress_bar at the break and text_view_error is never looked up.
    missingId: {
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new UnsplashPhotoLoadStateFooterBinding((LinearLayout) rootView, buttonRetry,
          progressBar, textViewError);
    }
    // getResourceName maps the int id back to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
