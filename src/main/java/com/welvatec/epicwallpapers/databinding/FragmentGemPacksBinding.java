/*
 * Binds the fragment_gem_packs layout. It gives typed access to three numbered gem-pack groups of
 * seven views each: card, button, image, count, price, wait progress bar and wait text. It also
 * exposes a stop-ad group, a heading and description, a back icon, a progress bar, a
 * NestedScrollView and an included login view. Either inflate overload builds the tree and passes
 * its root to bind. bind checks thirty-one ids one after another, in alphabetical order of the
 * ids, and throws with the resource name of the first absent one. If all are found, it passes the
 * views, the root cast to ConstraintLayout and a nested CustomUserNoLoginBinding to the private
 * constructor.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentGemPacksBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object as purchaseGems, so the two
   * fields never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CardView gemCard1;

  @NonNull
  public final CardView gemCard2;

  @NonNull
  public final CardView gemCard3;

  /**
   * Field names follow the ids, so pack 1's button and image use the gem_pack1 spelling, while the
   * buttons, counts and prices of packs 2 and 3 use gem_pak. A search for one pack's views must
   * try both spellings.
   */
  @NonNull
  public final Button gemPack1Btn;

  @NonNull
  public final AppCompatImageView gemPack1Iv;

  @NonNull
  public final AppCompatImageView gemPack2Iv;

  @NonNull
  public final TextView gemPak1Count;

  @NonNull
  public final TextView gemPak1Price;

  @NonNull
  public final Button gemPak2Btn;

  @NonNull
  public final TextView gemPak2Count;

  @NonNull
  public final TextView gemPak2Price;

  @NonNull
  public final Button gemPak3Btn;

  @NonNull
  public final TextView gemPak3Count;

  /**
   * The third pack's image uses the gem_pak spelling, unlike gemPack1Iv and gemPack2Iv.
   */
  @NonNull
  public final AppCompatImageView gemPak3Iv;

  @NonNull
  public final TextView gemPak3Price;

  @NonNull
  public final TextView headingTv;

  /**
   * A nested binding for the included login_view, not the raw View; the login layout's own views
   * are reached through it.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final ProgressBar prog;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout purchaseGems;

  /**
   * Found by id beneath the root, unlike the scrollView of FragmentFreezingIssueBinding, which is
   * that layout's root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView stopAdHeading;

  @NonNull
  public final AppCompatImageView stopAdIv;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View stopAdView;

  @NonNull
  public final TextView stopAdsDesc;

  /**
   * waitProg1 to waitProg3 match waitText1 to waitText3 and the gem packs of the same number only
   * by name; bind treats each as a separate required view.
   */
  @NonNull
  public final ProgressBar waitProg1;

  @NonNull
  public final ProgressBar waitProg2;

  @NonNull
  public final ProgressBar waitProg3;

  @NonNull
  public final TextView waitText1;

  @NonNull
  public final TextView waitText2;

  @NonNull
  public final TextView waitText3;

  /**
   * Private, so every instance comes from bind after all thirty-one lookups have succeeded and the
   * root cast has passed.
   */
  private FragmentGemPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TextView descTv, @NonNull CardView gemCard1,
      @NonNull CardView gemCard2, @NonNull CardView gemCard3, @NonNull Button gemPack1Btn,
      @NonNull AppCompatImageView gemPack1Iv, @NonNull AppCompatImageView gemPack2Iv,
      @NonNull TextView gemPak1Count, @NonNull TextView gemPak1Price, @NonNull Button gemPak2Btn,
      @NonNull TextView gemPak2Count, @NonNull TextView gemPak2Price, @NonNull Button gemPak3Btn,
      @NonNull TextView gemPak3Count, @NonNull AppCompatImageView gemPak3Iv,
      @NonNull TextView gemPak3Price, @NonNull TextView headingTv,
      @NonNull CustomUserNoLoginBinding loginView, @NonNull ProgressBar prog,
      @NonNull ConstraintLayout purchaseGems, @NonNull NestedScrollView scrollView,
      @NonNull TextView stopAdHeading, @NonNull AppCompatImageView stopAdIv,
      @NonNull View stopAdView, @NonNull TextView stopAdsDesc, @NonNull ProgressBar waitProg1,
      @NonNull ProgressBar waitProg2, @NonNull ProgressBar waitProg3, @NonNull TextView waitText1,
      @NonNull TextView waitText2, @NonNull TextView waitText3) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.descTv = descTv;
    this.gemCard1 = gemCard1;
    this.gemCard2 = gemCard2;
    this.gemCard3 = gemCard3;
    this.gemPack1Btn = gemPack1Btn;
    this.gemPack1Iv = gemPack1Iv;
    this.gemPack2Iv = gemPack2Iv;
    this.gemPak1Count = gemPak1Count;
    this.gemPak1Price = gemPak1Price;
    this.gemPak2Btn = gemPak2Btn;
    this.gemPak2Count = gemPak2Count;
    this.gemPak2Price = gemPak2Price;
    this.gemPak3Btn = gemPak3Btn;
    this.gemPak3Count = gemPak3Count;
    this.gemPak3Iv = gemPak3Iv;
    this.gemPak3Price = gemPak3Price;
    this.headingTv = headingTv;
    this.loginView = loginView;
    this.prog = prog;
    this.purchaseGems = purchaseGems;
    this.scrollView = scrollView;
    this.stopAdHeading = stopAdHeading;
    this.stopAdIv = stopAdIv;
    this.stopAdView = stopAdView;
    this.stopAdsDesc = stopAdsDesc;
    this.waitProg1 = waitProg1;
    this.waitProg2 = waitProg2;
    this.waitProg3 = waitProg3;
    this.waitText1 = waitText1;
    this.waitText2 = waitText2;
    this.waitText3 = waitText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGemPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGemPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate would return parent, and bind would then
    // cast and search the container instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_gem_packs, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGemPacksBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw reports the first absent view. For
    // example, a layout lacking both gem_card2 and stop_ad_iv reports gem_card2, because it is
    // checked first.
    int id;
    // Any null lookup breaks out to the throw after this block; a full pass leaves only through
    // the return.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gem_card1;
      CardView gemCard1 = ViewBindings.findChildViewById(rootView, id);
      if (gemCard1 == null) {
        break missingId;
      }

      id = R.id.gem_card2;
      CardView gemCard2 = ViewBindings.findChildViewById(rootView, id);
      if (gemCard2 == null) {
        break missingId;
      }

      id = R.id.gem_card3;
      CardView gemCard3 = ViewBindings.findChildViewById(rootView, id);
      if (gemCard3 == null) {
        break missingId;
      }

      id = R.id.gem_pack1_btn;
      Button gemPack1Btn = ViewBindings.findChildViewById(rootView, id);
      if (gemPack1Btn == null) {
        break missingId;
      }

      id = R.id.gem_pack1_iv;
      AppCompatImageView gemPack1Iv = ViewBindings.findChildViewById(rootView, id);
      if (gemPack1Iv == null) {
        break missingId;
      }

      id = R.id.gem_pack2_iv;
      AppCompatImageView gemPack2Iv = ViewBindings.findChildViewById(rootView, id);
      if (gemPack2Iv == null) {
        break missingId;
      }

      id = R.id.gem_pak1_count;
      TextView gemPak1Count = ViewBindings.findChildViewById(rootView, id);
      if (gemPak1Count == null) {
        break missingId;
      }

      id = R.id.gem_pak1_price;
      TextView gemPak1Price = ViewBindings.findChildViewById(rootView, id);
      if (gemPak1Price == null) {
        break missingId;
      }

      id = R.id.gem_pak2_btn;
      Button gemPak2Btn = ViewBindings.findChildViewById(rootView, id);
      if (gemPak2Btn == null) {
        break missingId;
      }

      id = R.id.gem_pak2_count;
      TextView gemPak2Count = ViewBindings.findChildViewById(rootView, id);
      if (gemPak2Count == null) {
        break missingId;
      }

      id = R.id.gem_pak2_price;
      TextView gemPak2Price = ViewBindings.findChildViewById(rootView, id);
      if (gemPak2Price == null) {
        break missingId;
      }

      id = R.id.gem_pak3_btn;
      Button gemPak3Btn = ViewBindings.findChildViewById(rootView, id);
      if (gemPak3Btn == null) {
        break missingId;
      }

      id = R.id.gem_pak3_count;
      TextView gemPak3Count = ViewBindings.findChildViewById(rootView, id);
      if (gemPak3Count == null) {
        break missingId;
      }

      id = R.id.gem_pak3_iv;
      AppCompatImageView gemPak3Iv = ViewBindings.findChildViewById(rootView, id);
      if (gemPak3Iv == null) {
        break missingId;
      }

      id = R.id.gem_pak3_price;
      TextView gemPak3Price = ViewBindings.findChildViewById(rootView, id);
      if (gemPak3Price == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.login_view;
      // Looked up as a plain View because it serves only as the root handed to the nested binding.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested binding is made right after the lookup, so the constructor receives it instead
      // of the View.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      // Done before the remaining lookups without changing id. A root that is not a
      // ConstraintLayout throws ClassCastException here, rather than the missing-view error, and
      // the scroll_view and later lookups are not reached.
      ConstraintLayout purchaseGems = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      // The found view must be a NestedScrollView; the implicit cast throws ClassCastException for
      // any other type.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stop_ad_heading;
      TextView stopAdHeading = ViewBindings.findChildViewById(rootView, id);
      if (stopAdHeading == null) {
        break missingId;
      }

      id = R.id.stop_ad_iv;
      AppCompatImageView stopAdIv = ViewBindings.findChildViewById(rootView, id);
      if (stopAdIv == null) {
        break missingId;
      }

      id = R.id.stop_ad_view;
      View stopAdView = ViewBindings.findChildViewById(rootView, id);
      if (stopAdView == null) {
        break missingId;
      }

      id = R.id.stop_ads_desc;
      TextView stopAdsDesc = ViewBindings.findChildViewById(rootView, id);
      if (stopAdsDesc == null) {
        break missingId;
      }

      id = R.id.waitProg1;
      ProgressBar waitProg1 = ViewBindings.findChildViewById(rootView, id);
      if (waitProg1 == null) {
        break missingId;
      }

      id = R.id.waitProg2;
      ProgressBar waitProg2 = ViewBindings.findChildViewById(rootView, id);
      if (waitProg2 == null) {
        break missingId;
      }

      id = R.id.waitProg3;
      ProgressBar waitProg3 = ViewBindings.findChildViewById(rootView, id);
      if (waitProg3 == null) {
        break missingId;
      }

      id = R.id.waitText1;
      TextView waitText1 = ViewBindings.findChildViewById(rootView, id);
      if (waitText1 == null) {
        break missingId;
      }

      id = R.id.waitText2;
      TextView waitText2 = ViewBindings.findChildViewById(rootView, id);
      if (waitText2 == null) {
        break missingId;
      }

      id = R.id.waitText3;
      TextView waitText3 = ViewBindings.findChildViewById(rootView, id);
      if (waitText3 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and purchaseGems hold the same
      // object.
      return new FragmentGemPacksBinding((ConstraintLayout) rootView, backIv, descTv, gemCard1,
          gemCard2, gemCard3, gemPack1Btn, gemPack1Iv, gemPack2Iv, gemPak1Count, gemPak1Price,
          gemPak2Btn, gemPak2Count, gemPak2Price, gemPak3Btn, gemPak3Count, gemPak3Iv, gemPak3Price,
          headingTv, binding_loginView, prog, purchaseGems, scrollView, stopAdHeading, stopAdIv,
          stopAdView, stopAdsDesc, waitProg1, waitProg2, waitProg3, waitText1, waitText2, waitText3
          );
    }
    // Reached only through a break. The NullPointerException text ends with the full resource
    // name, for example "Missing required view with ID:
    // com.welvatec.epicwallpapers:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
