/*
 * Gives typed access to the activity_screen5 layout: a root ConstraintLayout and twenty-three
 * child views. These include a nested ConstraintLayout, a LinearLayoutCompat, an AdView, a
 * LottieAnimationView, nine image views, a button, a progress bar, text views and one plain View.
 * The two inflate overloads create the view tree and hand its root to bind. Only bind calls the
 * private constructor, and only after all twenty-three lookups succeed. Fields are final and set
 * once, so the binding holds fixed references to the views of one inflated tree.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.welvatec.epicwallpapers.R;

public final class ActivityScreen5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adViewBanners;

  /**
   * Looked up by its own id from rootView rather than through adViewBanners, so the binding does
   * not depend on where it sits in the tree.
   */
  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final TextView dualWallpaperTv1;

  @NonNull
  public final TextView dualWallpaperTv2;

  @NonNull
  public final AppCompatImageView logo1Iv;

  @NonNull
  public final AppCompatImageView logo2Iv;

  @NonNull
  public final AppCompatImageView logo3Iv;

  @NonNull
  public final AppCompatImageView logo4Iv;

  @NonNull
  public final AppCompatImageView logo5Iv;

  @NonNull
  public final AppCompatImageView logo6Iv;

  @NonNull
  public final AppCompatImageView logo7Iv;

  @NonNull
  public final AppCompatImageView logo8Iv;

  @NonNull
  public final AppCompatImageView logo9Iv;

  @NonNull
  public final AppCompatButton monthlyBtn;

  /**
   * Typed as ConstraintLayout, so bind throws ClassCastException if the view with the page_body id
   * is of another type.
   */
  @NonNull
  public final ConstraintLayout pageBody;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final LottieAnimationView progLottie;

  @NonNull
  public final TextView removeAdsTv;

  @NonNull
  public final AppCompatTextView skipTv;

  @NonNull
  public final AppCompatTextView text1Tv;

  @NonNull
  public final AppCompatTextView text2Tv;

  @NonNull
  public final AppCompatTextView text3Tv;

  /**
   * Declared as plain View, so any view type with the view1 id satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Takes the root followed by the twenty-three children in the same alphabetical order as the
   * fields. Several parameters share a type, so swapping two of them would still compile; the call
   * in bind must keep this order.
   */
  private ActivityScreen5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adViewBanners, @NonNull AdView bannerAd,
      @NonNull TextView dualWallpaperTv1, @NonNull TextView dualWallpaperTv2,
      @NonNull AppCompatImageView logo1Iv, @NonNull AppCompatImageView logo2Iv,
      @NonNull AppCompatImageView logo3Iv, @NonNull AppCompatImageView logo4Iv,
      @NonNull AppCompatImageView logo5Iv, @NonNull AppCompatImageView logo6Iv,
      @NonNull AppCompatImageView logo7Iv, @NonNull AppCompatImageView logo8Iv,
      @NonNull AppCompatImageView logo9Iv, @NonNull AppCompatButton monthlyBtn,
      @NonNull ConstraintLayout pageBody, @NonNull ProgressBar prog,
      @NonNull LottieAnimationView progLottie, @NonNull TextView removeAdsTv,
      @NonNull AppCompatTextView skipTv, @NonNull AppCompatTextView text1Tv,
      @NonNull AppCompatTextView text2Tv, @NonNull AppCompatTextView text3Tv, @NonNull View view1) {
    this.rootView = rootView;
    this.adViewBanners = adViewBanners;
    this.bannerAd = bannerAd;
    this.dualWallpaperTv1 = dualWallpaperTv1;
    this.dualWallpaperTv2 = dualWallpaperTv2;
    this.logo1Iv = logo1Iv;
    this.logo2Iv = logo2Iv;
    this.logo3Iv = logo3Iv;
    this.logo4Iv = logo4Iv;
    this.logo5Iv = logo5Iv;
    this.logo6Iv = logo6Iv;
    this.logo7Iv = logo7Iv;
    this.logo8Iv = logo8Iv;
    this.logo9Iv = logo9Iv;
    this.monthlyBtn = monthlyBtn;
    this.pageBody = pageBody;
    this.prog = prog;
    this.progLottie = progLottie;
    this.removeAdsTv = removeAdsTv;
    this.skipTv = skipTv;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreen5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes the root's layout parameters.
    // addView attaches the root afterwards when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits early through break at the first null lookup, leaving id set to that view's
    // id. Falling off its end cannot happen, because its last statement returns.
    missingId: {
      id = R.id.ad_view_banners;
      LinearLayoutCompat adViewBanners = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanners == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // If the view found under banner_ad is not an AdView, the assignment throws
      // ClassCastException rather than yielding null.
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.dual_wallpaper_tv_1;
      TextView dualWallpaperTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dualWallpaperTv1 == null) {
        break missingId;
      }

      id = R.id.dual_wallpaper_tv_2;
      TextView dualWallpaperTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dualWallpaperTv2 == null) {
        break missingId;
      }

      id = R.id.logo1_iv;
      AppCompatImageView logo1Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo1Iv == null) {
        break missingId;
      }

      id = R.id.logo2_iv;
      AppCompatImageView logo2Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo2Iv == null) {
        break missingId;
      }

      id = R.id.logo3_iv;
      AppCompatImageView logo3Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo3Iv == null) {
        break missingId;
      }

      id = R.id.logo4_iv;
      AppCompatImageView logo4Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo4Iv == null) {
        break missingId;
      }

      id = R.id.logo5_iv;
      AppCompatImageView logo5Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo5Iv == null) {
        break missingId;
      }

      id = R.id.logo6_iv;
      AppCompatImageView logo6Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo6Iv == null) {
        break missingId;
      }

      id = R.id.logo7_iv;
      AppCompatImageView logo7Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo7Iv == null) {
        break missingId;
      }

      id = R.id.logo8_iv;
      AppCompatImageView logo8Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo8Iv == null) {
        break missingId;
      }

      id = R.id.logo9_iv;
      AppCompatImageView logo9Iv = ViewBindings.findChildViewById(rootView, id);
      if (logo9Iv == null) {
        break missingId;
      }

      id = R.id.monthly_btn;
      AppCompatButton monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.page_body;
      ConstraintLayout pageBody = ViewBindings.findChildViewById(rootView, id);
      if (pageBody == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.prog_lottie;
      // prog and prog_lottie are separate lookups, so the layout needs both the ProgressBar and
      // the LottieAnimationView present.
      LottieAnimationView progLottie = ViewBindings.findChildViewById(rootView, id);
      if (progLottie == null) {
        break missingId;
      }

      id = R.id.remove_ads_tv;
      TextView removeAdsTv = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsTv == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      AppCompatTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.text1_tv;
      AppCompatTextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text2_tv;
      AppCompatTextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.text3_tv;
      AppCompatTextView text3Tv = ViewBindings.findChildViewById(rootView, id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after twenty-three successful lookups. The ConstraintLayout cast on rootView
      // is the last check and throws ClassCastException for a root of another type.
      return new ActivityScreen5Binding((ConstraintLayout) rootView, adViewBanners, bannerAd,
          dualWallpaperTv1, dualWallpaperTv2, logo1Iv, logo2Iv, logo3Iv, logo4Iv, logo5Iv, logo6Iv,
          logo7Iv, logo8Iv, logo9Iv, monthlyBtn, pageBody, prog, progLottie, removeAdsTv, skipTv,
          text1Tv, text2Tv, text3Tv, view1);
    }
    // For example, if monthly_btn is the first missing id, the thirteen lookups before it
    // succeeded. The message names monthly_btn even when later views such as page_body are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
