/*
 * Gives typed access to the views of the activity_ads_block_detect layout: a root
 * ConstraintLayout, two AppCompatButtons and six TextViews. Both inflate overloads create the view
 * tree and then pass its root to bind. Callers may also call bind directly on a tree they inflated
 * themselves. bind looks up the eight children in a fixed order and builds the object only when
 * every one is present; otherwise it throws, naming the first id it could not find.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class ActivityAdsBlockDetectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all eight lookups
   * pass, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton disableAdBlockBtn;

  @NonNull
  public final AppCompatButton goAdFreeBtn;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final TextView welcomeTv;

  @NonNull
  public final TextView welcomeTv1;

  @NonNull
  public final TextView welcomeTv2;

  @NonNull
  public final TextView welcomeTv3;

  private ActivityAdsBlockDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton disableAdBlockBtn, @NonNull AppCompatButton goAdFreeBtn,
      @NonNull TextView helpBtn, @NonNull TextView orTv, @NonNull TextView welcomeTv,
      @NonNull TextView welcomeTv1, @NonNull TextView welcomeTv2, @NonNull TextView welcomeTv3) {
    this.rootView = rootView;
    this.disableAdBlockBtn = disableAdBlockBtn;
    this.goAdFreeBtn = goAdFreeBtn;
    this.helpBtn = helpBtn;
    this.orTv = orTv;
    this.welcomeTv = welcomeTv;
    this.welcomeTv1 = welcomeTv1;
    this.welcomeTv2 = welcomeTv2;
    this.welcomeTv3 = welcomeTv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsBlockDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsBlockDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies the root's layout
    // params, and attaching is done by addView below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ads_block_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdsBlockDetectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id always holds the id of the current lookup, so after a break it names the absent view.
    // With welcome_tv2 missing, six lookups succeed, the seventh breaks with id equal to
    // R.id.welcome_tv2, and the later id is never checked.
    missingId: {
      id = R.id.disable_ad_block_btn;
      AppCompatButton disableAdBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableAdBlockBtn == null) {
        break missingId;
      }

      id = R.id.go_ad_free_btn;
      AppCompatButton goAdFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goAdFreeBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv1;
      TextView welcomeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv1 == null) {
        break missingId;
      }

      id = R.id.welcome_tv2;
      TextView welcomeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv2 == null) {
        break missingId;
      }

      id = R.id.welcome_tv3;
      TextView welcomeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv3 == null) {
        break missingId;
      }

      return new ActivityAdsBlockDetectBinding((ConstraintLayout) rootView, disableAdBlockBtn,
          goAdFreeBtn, helpBtn, orTv, welcomeTv, welcomeTv1, welcomeTv2, welcomeTv3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
