/*
 * Gives typed access to the views of the crop_activity_layout resource, rooted at a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by id, stops and throws at the first absent one, and otherwise passes every found view to
 * the private constructor. The aspect menu child is not kept as a raw view but wrapped by
 * ViewAspectRatioMenuBinding.bind, so its own views are reached through that nested object.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.utils.CropUtils.CropVideoView;
import com.welvatec.epicwallpapers.utils.CropUtils.VideoSliceSeekBarH;

/**
 * Every field is final and set once in the constructor, and bind reaches the constructor only
 * after all lookups succeed, so none of the public view fields is null.
 */
public final class CropActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is a ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the aspect menu child rather than the bare view.
   */
  @NonNull
  public final ViewAspectRatioMenuBinding aspectMenu;

  @NonNull
  public final ImageView backTrim;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCropBlur;

  @NonNull
  public final AppCompatImageView ivAspectRatio;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final CircleProgressBar progressbar;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final ImageView saveTrim;

  /**
   * Holds a CropVideoView, found under the id simpleExoPlayerTrim.
   */
  @NonNull
  public final CropVideoView simpleExoPlayerTrim;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Despite the tv prefix, this field is a VideoSliceSeekBarH; only tvProgress and tvRightDuration
   * are TextViews.
   */
  @NonNull
  public final VideoSliceSeekBarH tvLeftDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRightDuration;

  /**
   * Private, so instances come only from bind, which supplies each argument after its null check;
   * the references are stored as given.
   */
  private CropActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAspectRatioMenuBinding aspectMenu, @NonNull ImageView backTrim,
      @NonNull ConstraintLayout clBottomMenu, @NonNull View divider,
      @NonNull ImageView imgCropBlur, @NonNull AppCompatImageView ivAspectRatio,
      @NonNull AppCompatImageView ivPlay, @NonNull CircleProgressBar progressbar,
      @NonNull RelativeLayout relativeTop, @NonNull ImageView saveTrim,
      @NonNull CropVideoView simpleExoPlayerTrim, @NonNull LinearLayout toolbar,
      @NonNull VideoSliceSeekBarH tvLeftDuration, @NonNull TextView tvProgress,
      @NonNull TextView tvRightDuration) {
    this.rootView = rootView;
    this.aspectMenu = aspectMenu;
    this.backTrim = backTrim;
    this.clBottomMenu = clBottomMenu;
    this.divider = divider;
    this.imgCropBlur = imgCropBlur;
    this.ivAspectRatio = ivAspectRatio;
    this.ivPlay = ivPlay;
    this.progressbar = progressbar;
    this.relativeTop = relativeTop;
    this.saveTrim = saveTrim;
    this.simpleExoPlayerTrim = simpleExoPlayerTrim;
    this.toolbar = toolbar;
    this.tvLeftDuration = tvLeftDuration;
    this.tvProgress = tvProgress;
    this.tvRightDuration = tvRightDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root's layout params
    // are built for it; attaching happens below, so the value handed to bind is the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.crop_activity_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; checks run
    // in field order, so if several views are missing the earliest listed one is reported.
    missingId: {
      id = R.id.aspectMenu;
      View aspectMenu = ViewBindings.findChildViewById(rootView, id);
      if (aspectMenu == null) {
        break missingId;
      }
      // Any exception thrown inside ViewAspectRatioMenuBinding.bind propagates out of this call
      // before the remaining views are looked up.
      ViewAspectRatioMenuBinding binding_aspectMenu = ViewAspectRatioMenuBinding.bind(aspectMenu);

      id = R.id.backTrim;
      ImageView backTrim = ViewBindings.findChildViewById(rootView, id);
      if (backTrim == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCropBlur;
      ImageView imgCropBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgCropBlur == null) {
        break missingId;
      }

      id = R.id.ivAspectRatio;
      AppCompatImageView ivAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivAspectRatio == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.saveTrim;
      ImageView saveTrim = ViewBindings.findChildViewById(rootView, id);
      if (saveTrim == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayerTrim;
      CropVideoView simpleExoPlayerTrim = ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayerTrim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLeftDuration;
      VideoSliceSeekBarH tvLeftDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDuration == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRightDuration;
      TextView tvRightDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null views.
      return new CropActivityLayoutBinding((ConstraintLayout) rootView, binding_aspectMenu,
          backTrim, clBottomMenu, divider, imgCropBlur, ivAspectRatio, ivPlay, progressbar,
          relativeTop, saveTrim, simpleExoPlayerTrim, toolbar, tvLeftDuration, tvProgress,
          tvRightDuration);
    }
    // Turns the numeric id into its resource name, so the message names the view, for example one
    // ending in id/tvProgress, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an immediate unchecked exception carrying that name, instead of a
    // null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
