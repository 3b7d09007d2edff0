/*
 * Binds the custom_ads_limit_layout view tree to typed fields under a ConstraintLayout root: an
 * image, a button, a Lottie animation view, five text views and an inner ConstraintLayout. Both
 * inflate overloads lead to bind, which resolves the nine children by id in a fixed order. It then
 * either builds the object or throws, naming the first absent id.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

/**
 * Immutable once built; every view field is checked non-null in bind before the constructor runs.
 */
public final class CustomAdsLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gemIv;

  @NonNull
  public final AppCompatButton getGemsBtn;

  /**
   * Found under R.id.lotie, an id the gems boost layout also uses; each lookup only searches this
   * root's subtree.
   */
  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final AppCompatTextView text1Tv;

  @NonNull
  public final AppCompatTextView text2Tv;

  @NonNull
  public final AppCompatTextView text3Tv;

  @NonNull
  public final AppCompatTextView text4Tv;

  @NonNull
  public final AppCompatTextView text5Tv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reached only from bind, with the cast root and all nine children already checked for null.
   */
  private CustomAdsLimitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gemIv, @NonNull AppCompatButton getGemsBtn,
      @NonNull LottieAnimationView lotie, @NonNull AppCompatTextView text1Tv,
      @NonNull AppCompatTextView text2Tv, @NonNull AppCompatTextView text3Tv,
      @NonNull AppCompatTextView text4Tv, @NonNull AppCompatTextView text5Tv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.gemIv = gemIv;
    this.getGemsBtn = getGemsBtn;
    this.lotie = lotie;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.text4Tv = text4Tv;
    this.text5Tv = text5Tv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdsLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdsLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the XML layout params are resolved, and never lets the inflater
    // attach; attaching is done by hand below.
    View root = inflater.inflate(R.layout.custom_ads_limit_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdsLimitLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the view that was missing; the
    // order of checks decides which missing id gets reported.
    missingId: {
      id = R.id.gem_iv;
      AppCompatImageView gemIv = ViewBindings.findChildViewById(rootView, id);
      if (gemIv == null) {
        break missingId;
      }

      id = R.id.get_gems_btn;
      AppCompatButton getGemsBtn = ViewBindings.findChildViewById(rootView, id);
      if (getGemsBtn == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.text_1_tv;
      AppCompatTextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text_2_tv;
      AppCompatTextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.text_3_tv;
      AppCompatTextView text3Tv = ViewBindings.findChildViewById(rootView, id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.text_4_tv;
      AppCompatTextView text4Tv = ViewBindings.findChildViewById(rootView, id);
      if (text4Tv == null) {
        break missingId;
      }

      id = R.id.text_5_tv;
      AppCompatTextView text5Tv = ViewBindings.findChildViewById(rootView, id);
      if (text5Tv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new CustomAdsLimitLayoutBinding((ConstraintLayout) rootView, gemIv, getGemsBtn, lotie,
          text1Tv, text2Tv, text3Tv, text4Tv, text5Tv, topLayout);
    }
    // getResourceName turns the integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
