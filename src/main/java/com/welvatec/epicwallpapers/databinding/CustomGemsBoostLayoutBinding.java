/*
 * Wraps the custom_gems_boost_layout tree so callers reach its buttons, counters, plus and minus
 * icons, Lottie view and text views through typed fields. inflate produces the tree and hands it
 * to bind, which checks each id in declaration order and only then calls the private constructor.
 * A missing view ends the process with an exception that names it, so no partly bound object is
 * ever returned.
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

/**
 * Typed handle to the views of custom_gems_boost_layout. All thirteen view fields are checked in
 * bind before the private constructor runs, so none is null.
 */
public final class CustomGemsBoostLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allGemsButton;

  @NonNull
  public final AppCompatTextView countBoost;

  @NonNull
  public final AppCompatTextView countGems;

  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final AppCompatImageView minusGems;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final AppCompatImageView plusGems;

  /**
   * The field name follows the id simple_lauout that bind looks up.
   */
  @NonNull
  public final LinearLayoutCompat simpleLauout;

  @NonNull
  public final AppCompatButton yesButton;

  /**
   * Unlike the other fields, this one's id is timerTV, written as is rather than in snake case.
   */
  @NonNull
  public final AppCompatTextView timerTV;

  @NonNull
  public final AppCompatTextView countDown;

  /**
   * Stores the fourteen references as given, the root plus the thirteen checked views, with no
   * further checks.
   */
  private CustomGemsBoostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allGemsButton, @NonNull AppCompatTextView countBoost,
      @NonNull AppCompatTextView countGems, @NonNull ConstraintLayout counterLayout,
      @NonNull AppCompatTextView heading, @NonNull LottieAnimationView lotie,
      @NonNull AppCompatImageView minusGems, @NonNull AppCompatButton noButton,
      @NonNull AppCompatImageView plusGems, @NonNull LinearLayoutCompat simpleLauout,
      @NonNull AppCompatButton yesButton, @NonNull AppCompatTextView timerTV,
      @NonNull AppCompatTextView countDown) {
    this.rootView = rootView;
    this.allGemsButton = allGemsButton;
    this.countBoost = countBoost;
    this.countGems = countGems;
    this.counterLayout = counterLayout;
    this.heading = heading;
    this.lotie = lotie;
    this.minusGems = minusGems;
    this.noButton = noButton;
    this.plusGems = plusGems;
    this.simpleLauout = simpleLauout;
    this.yesButton = yesButton;
    this.timerTV = timerTV;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGemsBoostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGemsBoostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's own root; parent is used only to
    // build its layout params.
    View root = inflater.inflate(R.layout.custom_gems_boost_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGemsBoostLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that failed; for
    // example, if both timerTV and count_down are missing, timerTV is reported because it is
    // checked first.
    missingId: {
      id = R.id.all_gems_button;
      AppCompatButton allGemsButton = ViewBindings.findChildViewById(rootView, id);
      if (allGemsButton == null) {
        break missingId;
      }

      id = R.id.count_boost;
      AppCompatTextView countBoost = ViewBindings.findChildViewById(rootView, id);
      if (countBoost == null) {
        break missingId;
      }

      id = R.id.count_gems;
      AppCompatTextView countGems = ViewBindings.findChildViewById(rootView, id);
      if (countGems == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // R.id.lotie is shared with the ads limit layout; the lookup is scoped to rootView's
      // subtree, so it picks up this layout's view.
      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.minus_gems;
      AppCompatImageView minusGems = ViewBindings.findChildViewById(rootView, id);
      if (minusGems == null) {
        break missingId;
      }

      id = R.id.no_button;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.plus_gems;
      AppCompatImageView plusGems = ViewBindings.findChildViewById(rootView, id);
      if (plusGems == null) {
        break missingId;
      }

      id = R.id.simple_lauout;
      LinearLayoutCompat simpleLauout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLauout == null) {
        break missingId;
      }

      id = R.id.yes_button;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.timerTV;
      AppCompatTextView timerTV = ViewBindings.findChildViewById(rootView, id);
      if (timerTV == null) {
        break missingId;
      }

      id = R.id.count_down;
      AppCompatTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a non-null view.
      return new CustomGemsBoostLayoutBinding((ConstraintLayout) rootView, allGemsButton,
          countBoost, countGems, counterLayout, heading, lotie, minusGems, noButton, plusGems,
          simpleLauout, yesButton, timerTV, countDown);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
