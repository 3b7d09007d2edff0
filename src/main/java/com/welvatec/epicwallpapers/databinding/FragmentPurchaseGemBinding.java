/*
 * Keeps direct references to the views of the fragment_purchase_gem layout, so callers don't have
 * to look them up again. Instances come only from bind. Both inflate overloads call it after
 * inflating the layout. bind looks up each required view by id in a fixed order, and it either
 * builds the object from all of them or throws with the name of the first one it could not find.
 * The included login section is wrapped in its own CustomUserNoLoginBinding. getRoot hands back
 * the top ConstraintLayout, which callers put on screen.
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

public final class FragmentPurchaseGemBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatImageView gemPak3Iv;

  @NonNull
  public final TextView gemPak3Price;

  @NonNull
  public final TextView headingTv;

  /**
   * A nested binding over the subtree found under login_view, so that section's children are
   * reached through this object rather than as fields here.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final ProgressBar prog;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout purchaseGems;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView stopAdHeading;

  @NonNull
  public final AppCompatImageView stopAdIv;

  @NonNull
  public final TextView stopAdsDesc;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on; the constructor itself stores the references without checking them.
   */
  private FragmentPurchaseGemBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView stopAdsDesc) {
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
    this.stopAdsDesc = stopAdsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseGemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into layout
    // params, and the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseGemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build layout params that suit the
    // parent while leaving attachment to the next step; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_gem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseGemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id;
    // reaching the return at the end means every lookup succeeded.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the views under rootView and returns null for an absent id. The
      // result is cast to the declared type, so a view with this id but a different class throws
      // ClassCastException instead of reaching the missing-view message.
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
      // Kept as a plain View, because only the nested binding below needs it.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the login subtree, and the field stores its
      // result rather than the raw view.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      // No id is assigned here, so id still names the last view looked up; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout purchaseGems = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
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

      id = R.id.stop_ads_desc;
      TextView stopAdsDesc = ViewBindings.findChildViewById(rootView, id);
      if (stopAdsDesc == null) {
        break missingId;
      }

      return new FragmentPurchaseGemBinding((ConstraintLayout) rootView, backIv, descTv, gemCard1,
          gemCard2, gemCard3, gemPack1Btn, gemPack1Iv, gemPack2Iv, gemPak1Count, gemPak1Price,
          gemPak2Btn, gemPak2Count, gemPak2Price, gemPak3Btn, gemPak3Count, gemPak3Iv, gemPak3Price,
          headingTv, binding_loginView, prog, purchaseGems, scrollView, stopAdHeading, stopAdIv,
          stopAdsDesc);
    }
    // Example: if every view up to prog is present but scroll_view is absent, id equals
    // R.id.scroll_view here, and getResourceName gives its name in package:type/entry form, ending
    // in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only one is reported even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
