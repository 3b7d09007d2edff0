/*
 * Inflates the fragment_setting layout and binds 38 views inside its root ConstraintLayout to
 * final, typed public fields. These include AppCompat switches, cards, progress bars, and views
 * from the Lottie and CircleImageView libraries. Either inflate overload builds the tree and
 * passes it to bind, while bind alone serves a tree inflated elsewhere. In every path the lookups
 * finish before the private constructor runs, so a binding exists only if all 38 views were found.
 * Otherwise an exception names the first missing ID, and no partly filled object is ever returned.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. No field changes
 * after construction, and the only instances come from bind.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsLoadingInfoTv;

  @NonNull
  public final TextView adsNoLoadingTv;

  /**
   * Typed as SwitchCompat, so the view with ID android12_switch must be that class or a subclass.
   * A framework Switch would fail the implicit cast in bind, because it does not extend
   * SwitchCompat.
   */
  @NonNull
  public final SwitchCompat android12Switch;

  @NonNull
  public final TextView android12Tv;

  @NonNull
  public final TextView antiFreezeTv;

  @NonNull
  public final SwitchCompat antifreezeSwitch;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final ProgressBar banner1Prog;

  @NonNull
  public final CardView banner2;

  @NonNull
  public final ProgressBar banner2Prog;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final TextView disableTv;

  @NonNull
  public final TextView dualWpTv;

  @NonNull
  public final TextView editProfileTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView freezingWpTv;

  @NonNull
  public final AppCompatImageView gemIv;

  @NonNull
  public final TextView gemsCountTv;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Comes from the CircleImageView library. bind checks it against that class like any other
   * field, so switching the layout to a plain ImageView means changing this type as well.
   */
  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final LottieAnimationView lottiAnimation;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final TextView redeemGiftTv;

  @NonNull
  public final TextView removeAppTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView sideBanner1;

  @NonNull
  public final AppCompatImageView sideBanner2;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView troubleshotHeadingTv;

  @NonNull
  public final AppCompatImageView troubleshotIv;

  @NonNull
  public final TextView updatePassTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * view1 and view2 are declared as plain View, so a view of any class with those IDs satisfies
   * bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes one argument per field, in the same order bind supplies them. Many neighbours share a
   * type (nineteen TextViews, five AppCompatImageViews), so a swapped pair compiles yet binds the
   * wrong views.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsLoadingInfoTv, @NonNull TextView adsNoLoadingTv,
      @NonNull SwitchCompat android12Switch, @NonNull TextView android12Tv,
      @NonNull TextView antiFreezeTv, @NonNull SwitchCompat antifreezeSwitch,
      @NonNull CardView banner1, @NonNull ProgressBar banner1Prog, @NonNull CardView banner2,
      @NonNull ProgressBar banner2Prog, @NonNull TextView deleteAccountTv,
      @NonNull TextView disableTv, @NonNull TextView dualWpTv, @NonNull TextView editProfileTv,
      @NonNull TextView emailTv, @NonNull TextView freezingWpTv, @NonNull AppCompatImageView gemIv,
      @NonNull TextView gemsCountTv, @NonNull TextView headingTv, @NonNull AppCompatImageView iconIv,
      @NonNull CircleImageView imageview, @NonNull TextView loginBtn,
      @NonNull ConstraintLayout loginView, @NonNull LottieAnimationView lottiAnimation,
      @NonNull TextView phoneTv, @NonNull ProgressBar prog, @NonNull TextView redeemGiftTv,
      @NonNull TextView removeAppTv, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView sideBanner1, @NonNull AppCompatImageView sideBanner2,
      @NonNull ConstraintLayout topLayout, @NonNull TextView troubleshotHeadingTv,
      @NonNull AppCompatImageView troubleshotIv, @NonNull TextView updatePassTv,
      @NonNull TextView usernameTv, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.adsLoadingInfoTv = adsLoadingInfoTv;
    this.adsNoLoadingTv = adsNoLoadingTv;
    this.android12Switch = android12Switch;
    this.android12Tv = android12Tv;
    this.antiFreezeTv = antiFreezeTv;
    this.antifreezeSwitch = antifreezeSwitch;
    this.banner1 = banner1;
    this.banner1Prog = banner1Prog;
    this.banner2 = banner2;
    this.banner2Prog = banner2Prog;
    this.deleteAccountTv = deleteAccountTv;
    this.disableTv = disableTv;
    this.dualWpTv = dualWpTv;
    this.editProfileTv = editProfileTv;
    this.emailTv = emailTv;
    this.freezingWpTv = freezingWpTv;
    this.gemIv = gemIv;
    this.gemsCountTv = gemsCountTv;
    this.headingTv = headingTv;
    this.iconIv = iconIv;
    this.imageview = imageview;
    this.loginBtn = loginBtn;
    this.loginView = loginView;
    this.lottiAnimation = lottiAnimation;
    this.phoneTv = phoneTv;
    this.prog = prog;
    this.redeemGiftTv = redeemGiftTv;
    this.removeAppTv = removeAppTv;
    this.scrollView = scrollView;
    this.sideBanner1 = sideBanner1;
    this.sideBanner2 = sideBanner2;
    this.topLayout = topLayout;
    this.troubleshotHeadingTv = troubleshotHeadingTv;
    this.troubleshotIv = troubleshotIv;
    this.updatePassTv = updatePassTv;
    this.usernameTv = usernameTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, which lets parent supply layout parameters
   * without adding the view; addView then attaches it only when asked. With attachToParent true
   * and parent null, addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 38 IDs are resolved one after another inside the labeled block. Any null ends the block
   * early with id still set to the ID that failed, so only that first missing view is reported
   * even when others are absent too.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView carries the ID. Its generic
      // result is cast to the local's type at this assignment, so a view of another class throws
      // ClassCastException here and never reaches the null check.
      id = R.id.ads_loading_info_tv;
      TextView adsLoadingInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (adsLoadingInfoTv == null) {
        break missingId;
      }

      id = R.id.ads_no_loading_tv;
      TextView adsNoLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (adsNoLoadingTv == null) {
        break missingId;
      }

      id = R.id.android12_switch;
      SwitchCompat android12Switch = ViewBindings.findChildViewById(rootView, id);
      if (android12Switch == null) {
        break missingId;
      }

      id = R.id.android12_tv;
      TextView android12Tv = ViewBindings.findChildViewById(rootView, id);
      if (android12Tv == null) {
        break missingId;
      }

      // IDs are checked in the sorted order of their names, where the uppercase F in antiFreeze_tv
      // sorts before antifreeze_switch. When several IDs are missing, this order picks the one
      // named in the message, for example ads_no_loading_tv over view2.
      id = R.id.antiFreeze_tv;
      TextView antiFreezeTv = ViewBindings.findChildViewById(rootView, id);
      if (antiFreezeTv == null) {
        break missingId;
      }

      id = R.id.antifreeze_switch;
      SwitchCompat antifreezeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (antifreezeSwitch == null) {
        break missingId;
      }

      id = R.id.banner1;
      CardView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner1_prog;
      ProgressBar banner1Prog = ViewBindings.findChildViewById(rootView, id);
      if (banner1Prog == null) {
        break missingId;
      }

      id = R.id.banner2;
      CardView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner2_prog;
      ProgressBar banner2Prog = ViewBindings.findChildViewById(rootView, id);
      if (banner2Prog == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.disable_tv;
      TextView disableTv = ViewBindings.findChildViewById(rootView, id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.dual_wp_tv;
      TextView dualWpTv = ViewBindings.findChildViewById(rootView, id);
      if (dualWpTv == null) {
        break missingId;
      }

      id = R.id.edit_profile_tv;
      TextView editProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.freezing_wp_tv;
      TextView freezingWpTv = ViewBindings.findChildViewById(rootView, id);
      if (freezingWpTv == null) {
        break missingId;
      }

      id = R.id.gem_iv;
      AppCompatImageView gemIv = ViewBindings.findChildViewById(rootView, id);
      if (gemIv == null) {
        break missingId;
      }

      id = R.id.gems_count_tv;
      TextView gemsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gemsCountTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // loginView and topLayout are ConstraintLayouts below the root. A view nested inside either
      // one is still found, because the search covers the whole subtree under rootView, not only
      // its direct children.
      id = R.id.login_view;
      ConstraintLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.lotti_animation;
      LottieAnimationView lottiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottiAnimation == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The ID prog also appears in fragment_search. Lookups are confined to this rootView's
      // subtree, so the two layouts do not clash.
      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.redeem_gift_tv;
      TextView redeemGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftTv == null) {
        break missingId;
      }

      id = R.id.remove_app_tv;
      TextView removeAppTv = ViewBindings.findChildViewById(rootView, id);
      if (removeAppTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.side_banner1;
      AppCompatImageView sideBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (sideBanner1 == null) {
        break missingId;
      }

      id = R.id.side_banner2;
      AppCompatImageView sideBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (sideBanner2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.troubleshot_heading_tv;
      TextView troubleshotHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshotHeadingTv == null) {
        break missingId;
      }

      id = R.id.troubleshot_iv;
      AppCompatImageView troubleshotIv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshotIv == null) {
        break missingId;
      }

      id = R.id.update_pass_tv;
      TextView updatePassTv = ViewBindings.findChildViewById(rootView, id);
      if (updatePassTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is some other ViewGroup, so changing the root tag means changing the
      // rootView type too.
      return new FragmentSettingBinding((ConstraintLayout) rootView, adsLoadingInfoTv,
          adsNoLoadingTv, android12Switch, android12Tv, antiFreezeTv, antifreezeSwitch, banner1,
          banner1Prog, banner2, banner2Prog, deleteAccountTv, disableTv, dualWpTv, editProfileTv,
          emailTv, freezingWpTv, gemIv, gemsCountTv, headingTv, iconIv, imageview, loginBtn,
          loginView, lottiAnimation, phoneTv, prog, redeemGiftTv, removeAppTv, scrollView,
          sideBanner1, sideBanner2, topLayout, troubleshotHeadingTv, troubleshotIv, updatePassTv,
          usernameTv, view1, view2);
    }
    // Runs only after a break. getResourceName maps the numeric id to its package:type/entry name,
    // for instance one ending in id/view2, and that text goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
