/*
 * Binds the fragment_full_video_view layout, giving typed access to a FullScreenVideoView and to
 * like and favourite controls. Each control has an ImageView, a LottieAnimationView, a containing
 * View and a TextView. The binding also exposes text buttons, a progress bar, a back icon and an
 * included login view. Either inflate overload builds the tree and passes its root to bind. bind
 * checks seventeen ids one after another, in alphabetical order of the ids, and stops at the first
 * absent one. If all are found, it casts the root to ConstraintLayout and hands the views to the
 * private constructor.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.utils.FullScreenVideoView;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * views it was built from.
 */
public final class FragmentFullVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final TextView dualWpBtn;

  @NonNull
  public final LottieAnimationView favouriteAnimButton;

  @NonNull
  public final ImageView favouriteButton;

  /**
   * Typed only as View, so code using it for anything beyond View methods must cast it.
   */
  @NonNull
  public final View favouriteButtonLayout;

  @NonNull
  public final TextView favouriteTv;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LottieAnimationView likeAnimButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final View likeButtonLayout;

  @NonNull
  public final TextView likesCountTv;

  /**
   * Holds a nested binding for the included login_view rather than the raw View, so the login
   * layout's own views are reached through this object.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView playlistBtn;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final TextView watchAdTv;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have succeeded.
   */
  private FragmentFullVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout abc, @NonNull TextView dualWpBtn,
      @NonNull LottieAnimationView favouriteAnimButton, @NonNull ImageView favouriteButton,
      @NonNull View favouriteButtonLayout, @NonNull TextView favouriteTv,
      @NonNull ImageView iconBack, @NonNull LottieAnimationView likeAnimButton,
      @NonNull ImageView likeButton, @NonNull View likeButtonLayout,
      @NonNull TextView likesCountTv, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView playlistBtn, @NonNull ProgressBar prog,
      @NonNull FullScreenVideoView videoView, @NonNull TextView watchAdTv) {
    this.rootView = rootView;
    this.abc = abc;
    this.dualWpBtn = dualWpBtn;
    this.favouriteAnimButton = favouriteAnimButton;
    this.favouriteButton = favouriteButton;
    this.favouriteButtonLayout = favouriteButtonLayout;
    this.favouriteTv = favouriteTv;
    this.iconBack = iconBack;
    this.likeAnimButton = likeAnimButton;
    this.likeButton = likeButton;
    this.likeButtonLayout = likeButtonLayout;
    this.likesCountTv = likesCountTv;
    this.loginView = loginView;
    this.mainLayout = mainLayout;
    this.playlistBtn = playlistBtn;
    this.prog = prog;
    this.videoView = videoView;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate returns parent, which bind would then
    // cast to ConstraintLayout and search instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_full_video_view, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullVideoViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block names exactly the first view
    // that was absent.
    int id;
    // A null from any lookup breaks to the error path after this block; the block itself ends only
    // in the return.
    missingId: {
      id = R.id.abc;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.dual_wp_btn;
      TextView dualWpBtn = ViewBindings.findChildViewById(rootView, id);
      if (dualWpBtn == null) {
        break missingId;
      }

      id = R.id.favourite_anim_button;
      LottieAnimationView favouriteAnimButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteAnimButton == null) {
        break missingId;
      }

      id = R.id.favourite_button;
      ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.favourite_button_layout;
      View favouriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButtonLayout == null) {
        break missingId;
      }

      id = R.id.favourite_tv;
      TextView favouriteTv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTv == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.like_anim_button;
      LottieAnimationView likeAnimButton = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_button_layout;
      View likeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonLayout == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      TextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.login_view;
      // Looked up as a plain View because it is only a root to hand to the nested binding's bind.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The wrapper is built straight after the lookup, so the constructor receives a
      // CustomUserNoLoginBinding and not the View.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.playlist_btn;
      TextView playlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (playlistBtn == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The found view must be a FullScreenVideoView; the assignment casts it implicitly, so any
      // other type fails with ClassCastException.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentFullVideoViewBinding((ConstraintLayout) rootView, abc, dualWpBtn,
          favouriteAnimButton, favouriteButton, favouriteButtonLayout, favouriteTv, iconBack,
          likeAnimButton, likeButton, likeButtonLayout, likesCountTv, binding_loginView, mainLayout,
          playlistBtn, prog, videoView, watchAdTv);
    }
    // Reached only through a break. The failure is raised as a NullPointerException whose text
    // ends with the full resource name, for example "Missing required view with ID:
    // com.welvatec.epicwallpapers:id/prog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
