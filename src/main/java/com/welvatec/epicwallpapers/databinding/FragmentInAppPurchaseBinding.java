/*
 * Binds the in-app purchase screen's layout to typed references for its gem, monthly and yearly
 * offer cards, with their rate texts, progress bars and buttons, plus a nested login view. inflate
 * builds the tree from R.layout.fragment_in_app_purchase and passes the root to bind, which looks
 * up each required child by id in a fixed order and throws on the first one absent. The root
 * ConstraintLayout is stored twice, as rootView and as inApp. The view under login_view is wrapped
 * in its own CustomUserNoLoginBinding before being stored. Only bind calls the private
 * constructor, so every instance is fully populated.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentInAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CardView gemCard;

  @NonNull
  public final AppCompatImageView gemIv;

  @NonNull
  public final Button gemSubscBtn;

  @NonNull
  public final TextView gemText;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final TextView helpBtn;

  /**
   * Same object as getRoot. bind casts rootView into this field instead of looking it up, since
   * lookups only search rootView's descendants.
   */
  @NonNull
  public final ConstraintLayout inApp;

  /**
   * Holds a nested binding rather than a View. bind finds the view with id login_view and passes
   * it to CustomUserNoLoginBinding.bind, and callers reach that part of the screen through this
   * object.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  /**
   * The monthly texts and button use AppCompat widget types, while their yearly counterparts
   * (year, yearlyRate, yearlySubscBtn) use plain TextView and Button. Each looked-up view must be
   * an instance of its field's type, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final CardView monthlyCard;

  @NonNull
  public final AppCompatTextView monthlyDesc;

  @NonNull
  public final LinearLayout monthlyLayout;

  @NonNull
  public final ProgressBar monthlyProg;

  @NonNull
  public final AppCompatTextView monthlyRate;

  @NonNull
  public final AppCompatButton monthlySubsButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView year;

  @NonNull
  public final CardView yearlyCard;

  @NonNull
  public final LinearLayout yearlyLayout;

  @NonNull
  public final ProgressBar yearlyProg;

  @NonNull
  public final TextView yearlyRate;

  @NonNull
  public final Button yearlySubscBtn;

  /**
   * Private, so instances only come from bind once every required view has been found and the
   * nested login binding built.
   */
  private FragmentInAppPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TextView descTv, @NonNull CardView gemCard,
      @NonNull AppCompatImageView gemIv, @NonNull Button gemSubscBtn, @NonNull TextView gemText,
      @NonNull TextView headingTv, @NonNull TextView helpBtn, @NonNull ConstraintLayout inApp,
      @NonNull CustomUserNoLoginBinding loginView, @NonNull AppCompatTextView month,
      @NonNull CardView monthlyCard, @NonNull AppCompatTextView monthlyDesc,
      @NonNull LinearLayout monthlyLayout, @NonNull ProgressBar monthlyProg,
      @NonNull AppCompatTextView monthlyRate, @NonNull AppCompatButton monthlySubsButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView year, @NonNull CardView yearlyCard,
      @NonNull LinearLayout yearlyLayout, @NonNull ProgressBar yearlyProg,
      @NonNull TextView yearlyRate, @NonNull Button yearlySubscBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.descTv = descTv;
    this.gemCard = gemCard;
    this.gemIv = gemIv;
    this.gemSubscBtn = gemSubscBtn;
    this.gemText = gemText;
    this.headingTv = headingTv;
    this.helpBtn = helpBtn;
    this.inApp = inApp;
    this.loginView = loginView;
    this.month = month;
    this.monthlyCard = monthlyCard;
    this.monthlyDesc = monthlyDesc;
    this.monthlyLayout = monthlyLayout;
    this.monthlyProg = monthlyProg;
    this.monthlyRate = monthlyRate;
    this.monthlySubsButton = monthlySubsButton;
    this.scrollView = scrollView;
    this.year = year;
    this.yearlyCard = yearlyCard;
    this.yearlyLayout = yearlyLayout;
    this.yearlyProg = yearlyProg;
    this.yearlyRate = yearlyRate;
    this.yearlySubscBtn = yearlySubscBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated with no container to supply its layout params and
   * stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself; passing the parent
    // anyway lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_in_app_purchase, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is tried in field order, and the first one missing ends the search: with gem_text and
   * monthly_rate both absent, the exception names gem_text. Views of an unexpected class fail with
   * ClassCastException at assignment instead.
   */
  @NonNull
  public static FragmentInAppPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gem_card;
      CardView gemCard = ViewBindings.findChildViewById(rootView, id);
      if (gemCard == null) {
        break missingId;
      }

      id = R.id.gem_iv;
      AppCompatImageView gemIv = ViewBindings.findChildViewById(rootView, id);
      if (gemIv == null) {
        break missingId;
      }

      id = R.id.gem_subsc_btn;
      Button gemSubscBtn = ViewBindings.findChildViewById(rootView, id);
      if (gemSubscBtn == null) {
        break missingId;
      }

      id = R.id.gem_text;
      TextView gemText = ViewBindings.findChildViewById(rootView, id);
      if (gemText == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.help_btn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      // Cast rather than found: rootView must be a ConstraintLayout, and this cast runs only after
      // the eight lookups above have succeeded.
      ConstraintLayout inApp = (ConstraintLayout) rootView;

      id = R.id.login_view;
      // Looked up as a plain View, since it is only handed on to CustomUserNoLoginBinding.bind
      // rather than stored itself.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it throws surfaces
      // before any later missing id in this layout is checked.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.month;
      AppCompatTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthly_card;
      CardView monthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.monthly_desc;
      AppCompatTextView monthlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDesc == null) {
        break missingId;
      }

      id = R.id.monthly_layout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.monthly_prog;
      ProgressBar monthlyProg = ViewBindings.findChildViewById(rootView, id);
      if (monthlyProg == null) {
        break missingId;
      }

      id = R.id.monthly_rate;
      AppCompatTextView monthlyRate = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRate == null) {
        break missingId;
      }

      id = R.id.monthly_subs_button;
      AppCompatButton monthlySubsButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubsButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearly_card;
      CardView yearlyCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCard == null) {
        break missingId;
      }

      id = R.id.yearly_layout;
      LinearLayout yearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLayout == null) {
        break missingId;
      }

      id = R.id.yearly_prog;
      ProgressBar yearlyProg = ViewBindings.findChildViewById(rootView, id);
      if (yearlyProg == null) {
        break missingId;
      }

      id = R.id.yearly_rate;
      TextView yearlyRate = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRate == null) {
        break missingId;
      }

      id = R.id.yearly_subsc_btn;
      Button yearlySubscBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so inApp and getRoot refer to one object.
      // binding_loginView, not the found View, goes into loginView.
      return new FragmentInAppPurchaseBinding((ConstraintLayout) rootView, backIv, descTv, gemCard,
          gemIv, gemSubscBtn, gemText, headingTv, helpBtn, inApp, binding_loginView, month,
          monthlyCard, monthlyDesc, monthlyLayout, monthlyProg, monthlyRate, monthlySubsButton,
          scrollView, year, yearlyCard, yearlyLayout, yearlyProg, yearlyRate, yearlySubscBtn);
    }
    // For example, a missing yearly_subsc_btn gives "Missing required view with ID:
    // com.welvatec.epicwallpapers:id/yearly_subsc_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id left at the lookup that failed; the message carries
    // that view's full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
