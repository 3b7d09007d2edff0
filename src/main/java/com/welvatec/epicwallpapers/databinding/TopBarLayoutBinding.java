/*
 * Wraps an inflated top_bar_layout tree in one object whose final fields hold twelve child views
 * plus the root, so callers reach each view without doing their own lookups. Both inflate
 * overloads create the tree and pass it to bind. bind resolves every required id once. It then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. Because topBar is the root itself, getRoot and topBar return the same
 * ConstraintLayout.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TopBarLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object that bind stores in topBar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LottieAnimationView dailyRewardIv;

  @NonNull
  public final AppCompatTextView dualWpBtn;

  @NonNull
  public final AppCompatTextView gemsCount;

  @NonNull
  public final AppCompatTextView iconBack;

  @NonNull
  public final LottieAnimationView inAppIv;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final CircleImageView profileIv;

  @NonNull
  public final AppCompatImageView purchaseGemsIv;

  @NonNull
  public final LottieAnimationView subscribedLottie;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView topbarHeadingTv;

  @NonNull
  public final AppCompatTextView topbarTv;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaches it as
   * null.
   */
  private TopBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull LottieAnimationView dailyRewardIv, @NonNull AppCompatTextView dualWpBtn,
      @NonNull AppCompatTextView gemsCount, @NonNull AppCompatTextView iconBack,
      @NonNull LottieAnimationView inAppIv, @NonNull AppCompatImageView logout,
      @NonNull CircleImageView profileIv, @NonNull AppCompatImageView purchaseGemsIv,
      @NonNull LottieAnimationView subscribedLottie, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView topbarHeadingTv, @NonNull AppCompatTextView topbarTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dailyRewardIv = dailyRewardIv;
    this.dualWpBtn = dualWpBtn;
    this.gemsCount = gemsCount;
    this.iconBack = iconBack;
    this.inAppIv = inAppIv;
    this.logout = logout;
    this.profileIv = profileIv;
    this.purchaseGemsIv = purchaseGemsIv;
    this.subscribedLottie = subscribedLottie;
    this.topBar = topBar;
    this.topbarHeadingTv = topbarHeadingTv;
    this.topbarTv = topbarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params; attaching
    // happens separately below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss: if profile_iv is absent, the seven
    // earlier views are found, id is left as R.id.profile_iv, and the four later lookups never
    // run.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.daily_reward_iv;
      LottieAnimationView dailyRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardIv == null) {
        break missingId;
      }

      id = R.id.dual_wp_btn;
      AppCompatTextView dualWpBtn = ViewBindings.findChildViewById(rootView, id);
      if (dualWpBtn == null) {
        break missingId;
      }

      id = R.id.gems_count;
      AppCompatTextView gemsCount = ViewBindings.findChildViewById(rootView, id);
      if (gemsCount == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.in_app_iv;
      LottieAnimationView inAppIv = ViewBindings.findChildViewById(rootView, id);
      if (inAppIv == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      CircleImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.purchase_gems_iv;
      AppCompatImageView purchaseGemsIv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGemsIv == null) {
        break missingId;
      }

      id = R.id.subscribed_lottie;
      LottieAnimationView subscribedLottie = ViewBindings.findChildViewById(rootView, id);
      if (subscribedLottie == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.topbar_heading_tv;
      AppCompatTextView topbarHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (topbarHeadingTv == null) {
        break missingId;
      }

      id = R.id.topbar_tv;
      AppCompatTextView topbarTv = ViewBindings.findChildViewById(rootView, id);
      if (topbarTv == null) {
        break missingId;
      }

      // rootView and topBar both come from the same cast root, so they refer to one object.
      return new TopBarLayoutBinding((ConstraintLayout) rootView, backIv, dailyRewardIv, dualWpBtn,
          gemsCount, iconBack, inAppIv, logout, profileIv, purchaseGemsIv, subscribedLottie,
          topBar, topbarHeadingTv, topbarTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:id/name
    // text, so a missing back_iv gives a name ending in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is absent, so the non-null fields are never
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
