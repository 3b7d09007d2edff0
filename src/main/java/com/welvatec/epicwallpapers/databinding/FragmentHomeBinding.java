/*
 * Binds the home screen's layout, whose root is a CardView, to typed references for its banners,
 * slider, list, progress bars, social icons and two ad banner views. inflate builds the tree from
 * R.layout.fragment_home and passes the root to bind, which looks up each required child by id in
 * a fixed order and throws on the first one absent. The home field is not looked up: bind casts
 * rootView itself and stores it both there and in rootView, so home and getRoot refer to one
 * object. Only bind calls the private constructor, so every instance holds 22 looked-up children
 * and the root.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.welvatec.epicwallpapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final CardView banner1Card;

  @NonNull
  public final AppCompatImageView banner1Iv;

  @NonNull
  public final ProgressBar banner1Prog;

  @NonNull
  public final CardView banner2Card;

  @NonNull
  public final AppCompatImageView banner2Iv;

  @NonNull
  public final ProgressBar banner2Prog;

  /**
   * bind requires both this view and maxBannerAd to be present in the layout; removing either from
   * the XML makes bind throw.
   */
  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final AppBarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout dashboardSocialBtnLayout;

  @NonNull
  public final CircleImageView discordIv;

  /**
   * Same object as the root returned by getRoot. bind casts it from rootView rather than finding
   * it by id, since child lookups never match rootView itself.
   */
  @NonNull
  public final CardView home;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final CircleImageView instgramIv;

  @NonNull
  public final MaxAdView maxBannerAd;

  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView slideCard;

  @NonNull
  public final CardView slideCardDummy;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final ProgressBar sliderProg;

  @NonNull
  public final CircleImageView youtubeIv;

  private FragmentHomeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout adsLayout,
      @NonNull CardView banner1Card, @NonNull AppCompatImageView banner1Iv,
      @NonNull ProgressBar banner1Prog, @NonNull CardView banner2Card,
      @NonNull AppCompatImageView banner2Iv, @NonNull ProgressBar banner2Prog,
      @NonNull AdView bannerAd, @NonNull AppBarLayout collapsingToolbar,
      @NonNull LinearLayout dashboardSocialBtnLayout, @NonNull CircleImageView discordIv,
      @NonNull CardView home, @NonNull ImageSlider imageSlider,
      @NonNull CircleImageView instgramIv, @NonNull MaxAdView maxBannerAd,
      @NonNull ConstraintLayout pageLayout, @NonNull ProgressBar prog,
      @NonNull RecyclerView recyclerView, @NonNull CardView slideCard,
      @NonNull CardView slideCardDummy, @NonNull ConstraintLayout sliderLayout,
      @NonNull ProgressBar sliderProg, @NonNull CircleImageView youtubeIv) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.banner1Card = banner1Card;
    this.banner1Iv = banner1Iv;
    this.banner1Prog = banner1Prog;
    this.banner2Card = banner2Card;
    this.banner2Iv = banner2Iv;
    this.banner2Prog = banner2Prog;
    this.bannerAd = bannerAd;
    this.collapsingToolbar = collapsingToolbar;
    this.dashboardSocialBtnLayout = dashboardSocialBtnLayout;
    this.discordIv = discordIv;
    this.home = home;
    this.imageSlider = imageSlider;
    this.instgramIv = instgramIv;
    this.maxBannerAd = maxBannerAd;
    this.pageLayout = pageLayout;
    this.prog = prog;
    this.recyclerView = recyclerView;
    this.slideCard = slideCard;
    this.slideCardDummy = slideCardDummy;
    this.sliderLayout = sliderLayout;
    this.sliderProg = sliderProg;
    this.youtubeIv = youtubeIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so this returns the CardView root rather than the parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps bind working on the layout root. attachToParent true with
      // a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order and stop at the first missing id, so with both banner_ad and
   * youtube_iv absent only banner_ad is reported. A found view whose class differs from the
   * declared type fails with ClassCastException at assignment, since findChildViewById returns
   * whatever type the caller's variable asks for.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ads_layout;
      ConstraintLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.banner1_card;
      CardView banner1Card = ViewBindings.findChildViewById(rootView, id);
      if (banner1Card == null) {
        break missingId;
      }

      id = R.id.banner1_iv;
      AppCompatImageView banner1Iv = ViewBindings.findChildViewById(rootView, id);
      if (banner1Iv == null) {
        break missingId;
      }

      id = R.id.banner1_prog;
      ProgressBar banner1Prog = ViewBindings.findChildViewById(rootView, id);
      if (banner1Prog == null) {
        break missingId;
      }

      id = R.id.banner2_card;
      CardView banner2Card = ViewBindings.findChildViewById(rootView, id);
      if (banner2Card == null) {
        break missingId;
      }

      id = R.id.banner2_iv;
      AppCompatImageView banner2Iv = ViewBindings.findChildViewById(rootView, id);
      if (banner2Iv == null) {
        break missingId;
      }

      id = R.id.banner2_prog;
      ProgressBar banner2Prog = ViewBindings.findChildViewById(rootView, id);
      if (banner2Prog == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      AppBarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_socialBtn_layout;
      LinearLayout dashboardSocialBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSocialBtnLayout == null) {
        break missingId;
      }

      id = R.id.discord_iv;
      CircleImageView discordIv = ViewBindings.findChildViewById(rootView, id);
      if (discordIv == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup, because findChildViewById searches only the
      // children of rootView. A root that is not a CardView throws ClassCastException here, before
      // any later lookup runs.
      CardView home = (CardView) rootView;

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.instgram_iv;
      CircleImageView instgramIv = ViewBindings.findChildViewById(rootView, id);
      if (instgramIv == null) {
        break missingId;
      }

      id = R.id.max_banner_ad;
      MaxAdView maxBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAd == null) {
        break missingId;
      }

      id = R.id.page_layout;
      ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_card;
      CardView slideCard = ViewBindings.findChildViewById(rootView, id);
      if (slideCard == null) {
        break missingId;
      }

      id = R.id.slide_card_dummy;
      CardView slideCardDummy = ViewBindings.findChildViewById(rootView, id);
      if (slideCardDummy == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.slider_prog;
      ProgressBar sliderProg = ViewBindings.findChildViewById(rootView, id);
      if (sliderProg == null) {
        break missingId;
      }

      id = R.id.youtube_iv;
      CircleImageView youtubeIv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIv == null) {
        break missingId;
      }

      // rootView is cast to CardView again for getRoot, giving the same object already stored as
      // home.
      return new FragmentHomeBinding((CardView) rootView, adsLayout, banner1Card, banner1Iv,
          banner1Prog, banner2Card, banner2Iv, banner2Prog, bannerAd, collapsingToolbar,
          dashboardSocialBtnLayout, discordIv, home, imageSlider, instgramIv, maxBannerAd,
          pageLayout, prog, recyclerView, slideCard, slideCardDummy, sliderLayout, sliderProg,
          youtubeIv);
    }
    // For example, a missing banner_ad gives "Missing required view with ID:
    // com.welvatec.epicwallpapers:id/banner_ad".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above, with id still holding the last id tried, which
    // is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
