/*
 * Gives typed access to the views of the progress-bar layout: an app bar, a card, text labels,
 * image buttons, two frame layouts, a rounded image and a circular progress bar. The inflate
 * methods inflate the layout without attaching it, add it to the parent only if asked, and pass
 * the root to bind. bind looks up fourteen children in a fixed order and constructs the binding
 * only when none is missing. The first absent id stops the search and is reported by resource
 * name.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvatec.epicwallpapers.R;

public final class ActivityProgressBarBinding implements ViewBinding {
  /**
   * This is android.widget.RelativeLayout; getRoot returns it with that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backProgress;

  @NonNull
  public final TextView cancelProgress;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView deleteProgressBar;

  @NonNull
  public final TextView detail;

  /**
   * Bound from the id fl_adplaceholder. The field name drops the underscore and capitalises the
   * next letter.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView name;

  /**
   * A RoundedImageView from com.makeramen.roundedimageview, bound from the id pic_image.
   */
  @NonNull
  public final RoundedImageView picImage;

  /**
   * A CircleProgressBar from com.dinuscxj.progressbar, not the platform ProgressBar, so its API is
   * that library's.
   */
  @NonNull
  public final CircleProgressBar progressbar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tfstatus;

  private ActivityProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backProgress,
      @NonNull TextView cancelProgress, @NonNull CardView cardview,
      @NonNull ImageView deleteProgressBar, @NonNull TextView detail,
      @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout framelayout,
      @NonNull ImageView info, @NonNull TextView name, @NonNull RoundedImageView picImage,
      @NonNull CircleProgressBar progressbar, @NonNull ImageView share,
      @NonNull TextView tfstatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backProgress = backProgress;
    this.cancelProgress = cancelProgress;
    this.cardview = cardview;
    this.deleteProgressBar = deleteProgressBar;
    this.detail = detail;
    this.flAdplaceholder = flAdplaceholder;
    this.framelayout = framelayout;
    this.info = info;
    this.name = name;
    this.picImage = picImage;
    this.progressbar = progressbar;
    this.share = share;
    this.tfstatus = tfstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. attachToRoot stays
    // false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_progress_bar, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the failed lookup. For
    // example, if cardview is absent after appbar, backProgress and cancelProgress were found, id
    // is R.id.cardview and the last ten lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backProgress;
      ImageView backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.cancelProgress;
      TextView cancelProgress = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgress == null) {
        break missingId;
      }

      id = R.id.cardview;
      // CardView comes from androidx.cardview. A view with this id but another class would throw
      // ClassCastException at this assignment.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.deleteProgressBar;
      ImageView deleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressBar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic_image;
      RoundedImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tfstatus;
      TextView tfstatus = ViewBindings.findChildViewById(rootView, id);
      if (tfstatus == null) {
        break missingId;
      }

      // The order of arguments must match the constructor. The ImageViews, TextViews and
      // FrameLayouts each share a type, so a swap would compile and bind the wrong view.
      return new ActivityProgressBarBinding((RelativeLayout) rootView, appbar, backProgress,
          cancelProgress, cardview, deleteProgressBar, detail, flAdplaceholder, framelayout, info,
          name, picImage, progressbar, share, tfstatus);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
