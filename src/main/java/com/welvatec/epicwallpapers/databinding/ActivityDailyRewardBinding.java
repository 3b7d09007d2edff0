/*
 * Gives typed access to the activity_daily_reward layout. Its views include seven day rows, each
 * made of an image view, a gems text view and a LinearLayoutCompat. There are also seven numbered
 * gem images, an extra gem image, two Lottie animations, a button, an alert text view, a header
 * and a claim layout. Both inflate overloads create the tree and pass it to bind. bind resolves 35
 * child ids one after another and constructs the object only if all are found; otherwise it
 * throws, naming the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class ActivityDailyRewardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout only after
   * all 35 lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, which only bind calls
   * after every lookup found a view, so no field is ever null.
   */
  @NonNull
  public final AppCompatButton adsBtn;

  @NonNull
  public final AppCompatTextView altertTv;

  /**
   * One of two LottieAnimationView fields; rewardLottie is the other and is bound from its own id.
   */
  @NonNull
  public final LottieAnimationView dailyRewardLottie;

  /**
   * Days 1 to 7 each have three fields of fixed types: dayNBtn is an AppCompatImageView,
   * dayNGemsTv an AppCompatTextView and dayNLayout a LinearLayoutCompat. Code that handles days by
   * number must pick among these named fields, since the binding offers no array or list.
   */
  @NonNull
  public final AppCompatImageView day1Btn;

  @NonNull
  public final AppCompatTextView day1GemsTv;

  @NonNull
  public final LinearLayoutCompat day1Layout;

  @NonNull
  public final AppCompatImageView day2Btn;

  @NonNull
  public final AppCompatTextView day2GemsTv;

  @NonNull
  public final LinearLayoutCompat day2Layout;

  @NonNull
  public final AppCompatImageView day3Btn;

  @NonNull
  public final AppCompatTextView day3GemsTv;

  @NonNull
  public final LinearLayoutCompat day3Layout;

  @NonNull
  public final AppCompatImageView day4Btn;

  @NonNull
  public final AppCompatTextView day4GemsTv;

  @NonNull
  public final LinearLayoutCompat day4Layout;

  @NonNull
  public final AppCompatImageView day5Btn;

  @NonNull
  public final AppCompatTextView day5GemsTv;

  @NonNull
  public final LinearLayoutCompat day5Layout;

  @NonNull
  public final AppCompatImageView day6Btn;

  @NonNull
  public final AppCompatTextView day6GemsTv;

  @NonNull
  public final LinearLayoutCompat day6Layout;

  @NonNull
  public final AppCompatImageView day7Btn;

  @NonNull
  public final AppCompatTextView day7GemsTv;

  @NonNull
  public final LinearLayoutCompat day7Layout;

  /**
   * gem1 is an image separate from the gemsImg1 to gemsImg7 series and is looked up just before
   * it.
   */
  @NonNull
  public final AppCompatImageView gem1;

  /**
   * Seven gem images numbered like the days. Their ids put an underscore before the digit
   * (gems_img_1), unlike day ids such as day1_btn.
   */
  @NonNull
  public final AppCompatImageView gemsImg1;

  @NonNull
  public final AppCompatImageView gemsImg2;

  @NonNull
  public final AppCompatImageView gemsImg3;

  @NonNull
  public final AppCompatImageView gemsImg4;

  @NonNull
  public final AppCompatImageView gemsImg5;

  @NonNull
  public final AppCompatImageView gemsImg6;

  @NonNull
  public final AppCompatImageView gemsImg7;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout rewardClaimLayout;

  @NonNull
  public final LottieAnimationView rewardLottie;

  /**
   * Takes 36 arguments by position, in the same order as the fields. Many neighbouring parameters
   * share a type, so swapping two of them, such as day1Btn and day2Btn, would still compile and
   * bind the wrong views. The argument order in bind's constructor call must therefore match
   * exactly.
   */
  private ActivityDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton adsBtn, @NonNull AppCompatTextView altertTv,
      @NonNull LottieAnimationView dailyRewardLottie, @NonNull AppCompatImageView day1Btn,
      @NonNull AppCompatTextView day1GemsTv, @NonNull LinearLayoutCompat day1Layout,
      @NonNull AppCompatImageView day2Btn, @NonNull AppCompatTextView day2GemsTv,
      @NonNull LinearLayoutCompat day2Layout, @NonNull AppCompatImageView day3Btn,
      @NonNull AppCompatTextView day3GemsTv, @NonNull LinearLayoutCompat day3Layout,
      @NonNull AppCompatImageView day4Btn, @NonNull AppCompatTextView day4GemsTv,
      @NonNull LinearLayoutCompat day4Layout, @NonNull AppCompatImageView day5Btn,
      @NonNull AppCompatTextView day5GemsTv, @NonNull LinearLayoutCompat day5Layout,
      @NonNull AppCompatImageView day6Btn, @NonNull AppCompatTextView day6GemsTv,
      @NonNull LinearLayoutCompat day6Layout, @NonNull AppCompatImageView day7Btn,
      @NonNull AppCompatTextView day7GemsTv, @NonNull LinearLayoutCompat day7Layout,
      @NonNull AppCompatImageView gem1, @NonNull AppCompatImageView gemsImg1,
      @NonNull AppCompatImageView gemsImg2, @NonNull AppCompatImageView gemsImg3,
      @NonNull AppCompatImageView gemsImg4, @NonNull AppCompatImageView gemsImg5,
      @NonNull AppCompatImageView gemsImg6, @NonNull AppCompatImageView gemsImg7,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ConstraintLayout rewardClaimLayout,
      @NonNull LottieAnimationView rewardLottie) {
    this.rootView = rootView;
    this.adsBtn = adsBtn;
    this.altertTv = altertTv;
    this.dailyRewardLottie = dailyRewardLottie;
    this.day1Btn = day1Btn;
    this.day1GemsTv = day1GemsTv;
    this.day1Layout = day1Layout;
    this.day2Btn = day2Btn;
    this.day2GemsTv = day2GemsTv;
    this.day2Layout = day2Layout;
    this.day3Btn = day3Btn;
    this.day3GemsTv = day3GemsTv;
    this.day3Layout = day3Layout;
    this.day4Btn = day4Btn;
    this.day4GemsTv = day4GemsTv;
    this.day4Layout = day4Layout;
    this.day5Btn = day5Btn;
    this.day5GemsTv = day5GemsTv;
    this.day5Layout = day5Layout;
    this.day6Btn = day6Btn;
    this.day6GemsTv = day6GemsTv;
    this.day6Layout = day6Layout;
    this.day7Btn = day7Btn;
    this.day7GemsTv = day7GemsTv;
    this.day7Layout = day7Layout;
    this.gem1 = gem1;
    this.gemsImg1 = gemsImg1;
    this.gemsImg2 = gemsImg2;
    this.gemsImg3 = gemsImg3;
    this.gemsImg4 = gemsImg4;
    this.gemsImg5 = gemsImg5;
    this.gemsImg6 = gemsImg6;
    this.gemsImg7 = gemsImg7;
    this.headerLayout = headerLayout;
    this.rewardClaimLayout = rewardClaimLayout;
    this.rewardLottie = rewardLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent, if given, only supplies layout params, and adding to
    // it happens through addView below. With attachToParent true and a null parent, addView throws
    // before any view is bound.
    View root = inflater.inflate(R.layout.activity_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed;
    // lookups after the failed one never run.
    missingId: {
      // Lookups follow the field order: three single views first, then the day rows, then the gem
      // images and the remaining containers.
      id = R.id.ads_btn;
      AppCompatButton adsBtn = ViewBindings.findChildViewById(rootView, id);
      if (adsBtn == null) {
        break missingId;
      }

      id = R.id.altert_tv;
      AppCompatTextView altertTv = ViewBindings.findChildViewById(rootView, id);
      if (altertTv == null) {
        break missingId;
      }

      id = R.id.daily_reward_lottie;
      LottieAnimationView dailyRewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardLottie == null) {
        break missingId;
      }

      // Each day row costs three lookups in the order button, gems text, layout, so day N's button
      // is lookup 3N+1. For day 5 that is lookup 16, reached only when all 15 earlier views were
      // found.
      id = R.id.day1_btn;
      AppCompatImageView day1Btn = ViewBindings.findChildViewById(rootView, id);
      if (day1Btn == null) {
        break missingId;
      }

      id = R.id.day1_gems_tv;
      AppCompatTextView day1GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day1GemsTv == null) {
        break missingId;
      }

      id = R.id.day1_layout;
      LinearLayoutCompat day1Layout = ViewBindings.findChildViewById(rootView, id);
      if (day1Layout == null) {
        break missingId;
      }

      id = R.id.day2_btn;
      AppCompatImageView day2Btn = ViewBindings.findChildViewById(rootView, id);
      if (day2Btn == null) {
        break missingId;
      }

      id = R.id.day2_gems_tv;
      AppCompatTextView day2GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day2GemsTv == null) {
        break missingId;
      }

      id = R.id.day2_layout;
      LinearLayoutCompat day2Layout = ViewBindings.findChildViewById(rootView, id);
      if (day2Layout == null) {
        break missingId;
      }

      id = R.id.day3_btn;
      AppCompatImageView day3Btn = ViewBindings.findChildViewById(rootView, id);
      if (day3Btn == null) {
        break missingId;
      }

      id = R.id.day3_gems_tv;
      AppCompatTextView day3GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day3GemsTv == null) {
        break missingId;
      }

      id = R.id.day3_layout;
      LinearLayoutCompat day3Layout = ViewBindings.findChildViewById(rootView, id);
      if (day3Layout == null) {
        break missingId;
      }

      id = R.id.day4_btn;
      AppCompatImageView day4Btn = ViewBindings.findChildViewById(rootView, id);
      if (day4Btn == null) {
        break missingId;
      }

      id = R.id.day4_gems_tv;
      AppCompatTextView day4GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day4GemsTv == null) {
        break missingId;
      }

      id = R.id.day4_layout;
      LinearLayoutCompat day4Layout = ViewBindings.findChildViewById(rootView, id);
      if (day4Layout == null) {
        break missingId;
      }

      id = R.id.day5_btn;
      AppCompatImageView day5Btn = ViewBindings.findChildViewById(rootView, id);
      if (day5Btn == null) {
        break missingId;
      }

      id = R.id.day5_gems_tv;
      AppCompatTextView day5GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day5GemsTv == null) {
        break missingId;
      }

      id = R.id.day5_layout;
      LinearLayoutCompat day5Layout = ViewBindings.findChildViewById(rootView, id);
      if (day5Layout == null) {
        break missingId;
      }

      id = R.id.day6_btn;
      AppCompatImageView day6Btn = ViewBindings.findChildViewById(rootView, id);
      if (day6Btn == null) {
        break missingId;
      }

      id = R.id.day6_gems_tv;
      AppCompatTextView day6GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day6GemsTv == null) {
        break missingId;
      }

      id = R.id.day6_layout;
      LinearLayoutCompat day6Layout = ViewBindings.findChildViewById(rootView, id);
      if (day6Layout == null) {
        break missingId;
      }

      id = R.id.day7_btn;
      AppCompatImageView day7Btn = ViewBindings.findChildViewById(rootView, id);
      if (day7Btn == null) {
        break missingId;
      }

      id = R.id.day7_gems_tv;
      AppCompatTextView day7GemsTv = ViewBindings.findChildViewById(rootView, id);
      if (day7GemsTv == null) {
        break missingId;
      }

      // day7_layout is lookup 24, the last of the 21 day lookups.
      id = R.id.day7_layout;
      LinearLayoutCompat day7Layout = ViewBindings.findChildViewById(rootView, id);
      if (day7Layout == null) {
        break missingId;
      }

      // gem1 is lookup 25, before the numbered gem images at lookups 26 to 32.
      id = R.id.gem1;
      AppCompatImageView gem1 = ViewBindings.findChildViewById(rootView, id);
      if (gem1 == null) {
        break missingId;
      }

      id = R.id.gems_img_1;
      AppCompatImageView gemsImg1 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg1 == null) {
        break missingId;
      }

      id = R.id.gems_img_2;
      AppCompatImageView gemsImg2 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg2 == null) {
        break missingId;
      }

      id = R.id.gems_img_3;
      AppCompatImageView gemsImg3 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg3 == null) {
        break missingId;
      }

      id = R.id.gems_img_4;
      AppCompatImageView gemsImg4 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg4 == null) {
        break missingId;
      }

      id = R.id.gems_img_5;
      AppCompatImageView gemsImg5 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg5 == null) {
        break missingId;
      }

      id = R.id.gems_img_6;
      AppCompatImageView gemsImg6 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg6 == null) {
        break missingId;
      }

      id = R.id.gems_img_7;
      AppCompatImageView gemsImg7 = ViewBindings.findChildViewById(rootView, id);
      if (gemsImg7 == null) {
        break missingId;
      }

      // The last three lookups, 33 to 35, are the header, the claim layout and the second Lottie
      // view.
      id = R.id.header_layout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the variable's type, so a view of a different
      // class under this id would throw ClassCastException here rather than break.
      id = R.id.reward_claim_layout;
      ConstraintLayout rewardClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardClaimLayout == null) {
        break missingId;
      }

      id = R.id.reward_lottie;
      LottieAnimationView rewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (rewardLottie == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly: the cast root plus all 35
      // children, 36 in all.
      return new ActivityDailyRewardBinding((ConstraintLayout) rootView, adsBtn, altertTv,
          dailyRewardLottie, day1Btn, day1GemsTv, day1Layout, day2Btn, day2GemsTv, day2Layout,
          day3Btn, day3GemsTv, day3Layout, day4Btn, day4GemsTv, day4Layout, day5Btn, day5GemsTv,
          day5Layout, day6Btn, day6GemsTv, day6Layout, day7Btn, day7GemsTv, day7Layout, gem1,
          gemsImg1, gemsImg2, gemsImg3, gemsImg4, gemsImg5, gemsImg6, gemsImg7, headerLayout,
          rewardClaimLayout, rewardLottie);
    }
    // Reached only through a break. getResourceName turns the failed id into its resource name,
    // which goes into the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
