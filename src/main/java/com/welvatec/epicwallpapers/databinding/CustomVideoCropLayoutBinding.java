/*
 * Binds the custom_video_crop_layout tree to four typed children: two EditTexts, a heading
 * TextView and a Button. bind finds each one by id in a fixed order, stops at the first missing
 * view with an exception, and builds the binding only when all four are present. The fields give
 * direct access to the inputs and the button.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class CustomVideoCropLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the EditText found under R.id.bit_rate_et; the binding reads no text from it, that is
   * left to callers.
   */
  @NonNull
  public final EditText bitRateEt;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final EditText iframeEt;

  @NonNull
  public final Button setBtn;

  private CustomVideoCropLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bitRateEt, @NonNull TextView headingTv, @NonNull EditText iframeEt,
      @NonNull Button setBtn) {
    this.rootView = rootView;
    this.bitRateEt = bitRateEt;
    this.headingTv = headingTv;
    this.iframeEt = iframeEt;
    this.setBtn = setBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the view returned is always the layout
    // root.
    View root = inflater.inflate(R.layout.custom_video_crop_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoCropLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // First of four lookups; if several ids are absent the one checked earliest, here
      // bit_rate_et, is the one reported.
      id = R.id.bit_rate_et;
      EditText bitRateEt = ViewBindings.findChildViewById(rootView, id);
      if (bitRateEt == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.iframe_et;
      EditText iframeEt = ViewBindings.findChildViewById(rootView, id);
      if (iframeEt == null) {
        break missingId;
      }

      id = R.id.set_btn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new CustomVideoCropLayoutBinding((ConstraintLayout) rootView, bitRateEt, headingTv,
          iframeEt, setBtn);
    }
    // Example: with iframe_et absent, id still holds R.id.iframe_et, and the exception text ends
    // with its package:id/iframe_et resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
