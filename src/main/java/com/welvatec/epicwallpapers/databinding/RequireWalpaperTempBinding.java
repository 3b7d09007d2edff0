/*
 * Binds twelve required views of the require_walpaper_temp layout to final typed fields under a
 * LinearLayoutCompat root: five image views, five text views, a CardView and a ProgressBar.
 * inflate builds the root detached, adds it to the parent only when attachToParent is true, and
 * passes it to bind. bind resolves the twelve ids in a fixed order, keeping each result in a
 * local. Any null ends the lookups and raises an exception naming that id, so a binding only
 * exists when every field is set.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class RequireWalpaperTempBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot hands callers that type directly with no cast on their
   * side.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView boostImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView gemImage;

  @NonNull
  public final AppCompatImageView likeDislikeImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView rankNum;

  @NonNull
  public final AppCompatTextView requestText;

  @NonNull
  public final AppCompatImageView requestedWallImageView;

  @NonNull
  public final AppCompatTextView requestedWallNumLikes;

  @NonNull
  public final AppCompatTextView simpleLikeText;

  @NonNull
  public final AppCompatTextView statusTv;

  /**
   * Private: instances come only from bind, which has already confirmed all twelve views are
   * non-null.
   */
  private RequireWalpaperTempBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView boostImageView, @NonNull CardView cardView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView gemImage,
      @NonNull AppCompatImageView likeDislikeImageView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView rankNum, @NonNull AppCompatTextView requestText,
      @NonNull AppCompatImageView requestedWallImageView,
      @NonNull AppCompatTextView requestedWallNumLikes,
      @NonNull AppCompatTextView simpleLikeText, @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.boostImageView = boostImageView;
    this.cardView = cardView;
    this.delete = delete;
    this.gemImage = gemImage;
    this.likeDislikeImageView = likeDislikeImageView;
    this.progressBar = progressBar;
    this.rankNum = rankNum;
    this.requestText = requestText;
    this.requestedWallImageView = requestedWallImageView;
    this.requestedWallNumLikes = requestedWallNumLikes;
    this.simpleLikeText = simpleLikeText;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RequireWalpaperTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequireWalpaperTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent without
    // attaching the root.
    View root = inflater.inflate(R.layout.require_walpaper_temp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequireWalpaperTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the break leaves the missing one in id. Example: if
    // gem_image is absent, boost_image_view, cardView and delete are found, id equals
    // R.id.gem_image, and the eight later lookups never run.
    missingId: {
      id = R.id.boost_image_view;
      AppCompatImageView boostImageView = ViewBindings.findChildViewById(rootView, id);
      if (boostImageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gem_image;
      AppCompatImageView gemImage = ViewBindings.findChildViewById(rootView, id);
      if (gemImage == null) {
        break missingId;
      }

      id = R.id.like_dislike_image_view;
      AppCompatImageView likeDislikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rankNum;
      AppCompatTextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.requestText;
      AppCompatTextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.requested_wall_imageView;
      AppCompatImageView requestedWallImageView = ViewBindings.findChildViewById(rootView, id);
      if (requestedWallImageView == null) {
        break missingId;
      }

      id = R.id.requested_wall_num_likes;
      AppCompatTextView requestedWallNumLikes = ViewBindings.findChildViewById(rootView, id);
      if (requestedWallNumLikes == null) {
        break missingId;
      }

      id = R.id.simple_like_text;
      AppCompatTextView simpleLikeText = ViewBindings.findChildViewById(rootView, id);
      if (simpleLikeText == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups succeeded, and the cast needs the
      // layout's root to be a LinearLayoutCompat.
      return new RequireWalpaperTempBinding((LinearLayoutCompat) rootView, boostImageView, cardView,
          delete, gemImage, likeDislikeImageView, progressBar, rankNum, requestText,
          requestedWallImageView, requestedWallNumLikes, simpleLikeText, statusTv);
    }
    // Only the first missing id is reported, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
