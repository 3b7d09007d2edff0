/*
 * Gives typed access to the widgets of the full-video layout, so callers reach each one through a
 * field instead of searching the tree again. An instance comes from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or from calling bind directly on a
 * tree that is already inflated. bind finds twenty-three children by id and casts the root itself
 * for the twenty-fourth field. It builds the binding only when every child is present; otherwise
 * it throws with the missing id's resource name. The fields are final, so a binding stays tied to
 * the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvodor.fenster.controller.SimpleMediaFensterPlayerController;
import com.velvodor.fenster.view.FensterVideoView;
import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.utils.FullScreenVideoView;
import com.rey.material.widget.RelativeLayout;

public final class ActivityFullVideoViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, whose return type
   * is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView adsLoaderLottie;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView cropImg;

  @NonNull
  public final AppCompatTextView dualWpBtn;

  @NonNull
  public final LottieAnimationView favouriteAnimButton;

  @NonNull
  public final AppCompatImageView favouriteButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast;
   * likeButtonLayout is the same.
   */
  @NonNull
  public final View favouriteButtonLayout;

  @NonNull
  public final AppCompatTextView favouriteTv;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout fullVideoActivity;

  @NonNull
  public final AppCompatImageView hdWpBtn;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final LottieAnimationView likeAnimButton;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final View likeButtonLayout;

  @NonNull
  public final AppCompatTextView likesCountTv;

  /**
   * This is the RelativeLayout from com.rey.material.widget, not android.widget.RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final SimpleMediaFensterPlayerController playVideoController;

  @NonNull
  public final FensterVideoView playVideoTexture;

  @NonNull
  public final AppCompatTextView playlistBtn;

  /**
   * The id R.id.prog is also used by ActivityScreen1Binding; each lookup searches only its own
   * root, so the two do not clash.
   */
  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final AppCompatTextView resetCropBtn;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final AppCompatTextView watchAdTv;

  @NonNull
  public final LinearLayoutCompat youtubeBtn;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityFullVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView adsLoaderLottie, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AppCompatImageView cropImg, @NonNull AppCompatTextView dualWpBtn,
      @NonNull LottieAnimationView favouriteAnimButton, @NonNull AppCompatImageView favouriteButton,
      @NonNull View favouriteButtonLayout, @NonNull AppCompatTextView favouriteTv,
      @NonNull ConstraintLayout fullVideoActivity, @NonNull AppCompatImageView hdWpBtn,
      @NonNull AppCompatImageView iconBack, @NonNull LottieAnimationView likeAnimButton,
      @NonNull AppCompatImageView likeButton, @NonNull View likeButtonLayout,
      @NonNull AppCompatTextView likesCountTv, @NonNull RelativeLayout mainLayout,
      @NonNull SimpleMediaFensterPlayerController playVideoController,
      @NonNull FensterVideoView playVideoTexture, @NonNull AppCompatTextView playlistBtn,
      @NonNull ProgressBar prog, @NonNull AppCompatTextView resetCropBtn,
      @NonNull FullScreenVideoView videoView, @NonNull AppCompatTextView watchAdTv,
      @NonNull LinearLayoutCompat youtubeBtn) {
    this.rootView = rootView;
    this.adsLoaderLottie = adsLoaderLottie;
    this.bottomLayout = bottomLayout;
    this.cropImg = cropImg;
    this.dualWpBtn = dualWpBtn;
    this.favouriteAnimButton = favouriteAnimButton;
    this.favouriteButton = favouriteButton;
    this.favouriteButtonLayout = favouriteButtonLayout;
    this.favouriteTv = favouriteTv;
    this.fullVideoActivity = fullVideoActivity;
    this.hdWpBtn = hdWpBtn;
    this.iconBack = iconBack;
    this.likeAnimButton = likeAnimButton;
    this.likeButton = likeButton;
    this.likeButtonLayout = likeButtonLayout;
    this.likesCountTv = likesCountTv;
    this.mainLayout = mainLayout;
    this.playVideoController = playVideoController;
    this.playVideoTexture = playVideoTexture;
    this.playlistBtn = playlistBtn;
    this.prog = prog;
    this.resetCropBtn = resetCropBtn;
    this.videoView = videoView;
    this.watchAdTv = watchAdTv;
    this.youtubeBtn = youtubeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // layout's own layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and inflate
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_full_video_view, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException, so
    // a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup that succeeds falls through to the next one. A break skips the return and lands
    // on the throw with id still set to the failed lookup. For example, if bottom_layout is
    // absent, id equals R.id.bottom_layout and the remaining lookups are never tried.
    missingId: {
      id = R.id.ads_loader_lottie;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but a different class would fail here with
      // ClassCastException, not with the missing-view exception.
      LottieAnimationView adsLoaderLottie = ViewBindings.findChildViewById(rootView, id);
      if (adsLoaderLottie == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.crop_img;
      AppCompatImageView cropImg = ViewBindings.findChildViewById(rootView, id);
      if (cropImg == null) {
        break missingId;
      }

      id = R.id.dual_wp_btn;
      AppCompatTextView dualWpBtn = ViewBindings.findChildViewById(rootView, id);
      if (dualWpBtn == null) {
        break missingId;
      }

      id = R.id.favourite_anim_button;
      LottieAnimationView favouriteAnimButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteAnimButton == null) {
        break missingId;
      }

      id = R.id.favourite_button;
      AppCompatImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.favourite_button_layout;
      View favouriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButtonLayout == null) {
        break missingId;
      }

      id = R.id.favourite_tv;
      AppCompatTextView favouriteTv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTv == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the layout root is not a ConstraintLayout, this
      // throws ClassCastException before any later lookup runs.
      ConstraintLayout fullVideoActivity = (ConstraintLayout) rootView;

      id = R.id.hd_wp_btn;
      AppCompatImageView hdWpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hdWpBtn == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.like_anim_button;
      LottieAnimationView likeAnimButton = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_button_layout;
      View likeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonLayout == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatTextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.play_video_controller;
      SimpleMediaFensterPlayerController playVideoController = ViewBindings.findChildViewById(rootView, id);
      if (playVideoController == null) {
        break missingId;
      }

      id = R.id.play_video_texture;
      FensterVideoView playVideoTexture = ViewBindings.findChildViewById(rootView, id);
      if (playVideoTexture == null) {
        break missingId;
      }

      id = R.id.playlist_btn;
      AppCompatTextView playlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (playlistBtn == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.reset_crop_btn;
      AppCompatTextView resetCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetCropBtn == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      AppCompatTextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      LinearLayoutCompat youtubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type,
      // such as the AppCompatTextViews, so swapping two would still compile and would silently
      // bind the wrong views.
      return new ActivityFullVideoViewBinding((ConstraintLayout) rootView, adsLoaderLottie,
          bottomLayout, cropImg, dualWpBtn, favouriteAnimButton, favouriteButton,
          favouriteButtonLayout, favouriteTv, fullVideoActivity, hdWpBtn, iconBack, likeAnimButton,
          likeButton, likeButtonLayout, likesCountTv, mainLayout, playVideoController,
          playVideoTexture, playlistBtn, prog, resetCropBtn, videoView, watchAdTv, youtubeBtn);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/crop_img, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
