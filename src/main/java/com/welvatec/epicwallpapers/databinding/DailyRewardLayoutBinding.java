/*
 * Binds the daily_reward_layout tree to its one Lottie animation view under a ConstraintLayout
 * root. bind checks for that view and throws if it is absent, so the field is never null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class DailyRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child field; playback is left to callers.
   */
  @NonNull
  public final LottieAnimationView dailyRewardLottie;

  private DailyRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dailyRewardLottie) {
    this.rootView = rootView;
    this.dailyRewardLottie = dailyRewardLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and keeps no layout_ attributes from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the root; attaching happens below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.daily_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRewardLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The only lookup, so any failure names daily_reward_lottie.
      id = R.id.daily_reward_lottie;
      LottieAnimationView dailyRewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardLottie == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout or the cast throws ClassCastException.
      return new DailyRewardLayoutBinding((ConstraintLayout) rootView, dailyRewardLottie);
    }
    // getResourceName gives the id's full package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
