/*
 * Binds the activity_splash layout, exposing its root ConstraintLayout and three child views: a
 * LinearLayout, an AdView and a LottieAnimationView. Inflation goes through bind, which finds the
 * three in order. It either builds the holder, whose fields are final, or throws naming the first
 * missing id.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.welvatec.epicwallpapers.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain LinearLayout, so bind throws ClassCastException if the view with this id is of another
   * type.
   */
  @NonNull
  public final LinearLayout adViewBanner;

  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final LottieAnimationView lottie;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adViewBanner, @NonNull AdView bannerAd,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.bannerAd = bannerAd;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout so callers can use the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters, since attachToRoot is false. With attachToParent true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_view_banner;
      LinearLayout adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, adViewBanner, bannerAd,
          lottie);
    }
    // If ad_view_banner is found but banner_ad is not, the block exits at the second lookup and
    // lottie is never searched. The message names banner_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
