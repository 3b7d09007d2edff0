/*
 * Binds the native_ads layout's two required children, a frame container and a TemplateView, to
 * typed fields under a LinearLayout root. inflate creates the root detached, optionally adds it to
 * the parent, and hands it to bind, which looks both children up in order.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.utils.nativeAds.TemplateView;

public final class NativeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout maxNativeAdLayout;

  @NonNull
  public final TemplateView myTemplate;

  private NativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout maxNativeAdLayout, @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.maxNativeAdLayout = maxNativeAdLayout;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when parent is given; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the absent view; if the frame container
    // is missing, the TemplateView is never looked up.
    missingId: {
      id = R.id.max_native_ad_layout;
      FrameLayout maxNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxNativeAdLayout == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NativeAdsBinding((LinearLayout) rootView, maxNativeAdLayout, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
