/*
 * Wraps the fragment_request layout as typed fields: an EditText with image buttons, two
 * RecyclerViews, a PowerSpinnerView, a TabLayout with a ViewPager2, a banner card and an included
 * login view. inflate creates the tree and passes it to bind, which checks eighteen ids in a fixed
 * order. On the way, bind turns the included login view into a CustomUserNoLoginBinding, and it
 * constructs the binding only when every id is found. The private constructor just stores each
 * reference, so a binding exists only for a complete tree and its fields stay non-null for its
 * lifetime. getRoot returns the top ConstraintLayout for use as the fragment's view.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvatec.epicwallpapers.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * The lookups in bind are generic, so if a view in the layout has a different class than its
 * field, assignment throws ClassCastException rather than reporting a missing view.
 */
public final class FragmentRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final AppCompatImageView bannerIv;

  @NonNull
  public final AppCompatImageView cancelSearchBtn;

  @NonNull
  public final TextView filterHeadingTv;

  /**
   * Nested binding for the included login layout; its children are reached through this object,
   * not directly on this class.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CardView requestCard;

  @NonNull
  public final SwipeRefreshLayout scrollView;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * view and view1 are typed as plain View, so bind accepts any view class at these two ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRequestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView banner1,
      @NonNull AppCompatImageView bannerIv, @NonNull AppCompatImageView cancelSearchBtn,
      @NonNull TextView filterHeadingTv, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar prog,
      @NonNull RecyclerView recyclerview, @NonNull CardView requestCard,
      @NonNull SwipeRefreshLayout scrollView, @NonNull AppCompatImageView searchBtn,
      @NonNull EditText searchEt, @NonNull RecyclerView searchRecyclerview,
      @NonNull PowerSpinnerView spinner, @NonNull TabLayout tabLayout, @NonNull View view,
      @NonNull View view1, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.bannerIv = bannerIv;
    this.cancelSearchBtn = cancelSearchBtn;
    this.filterHeadingTv = filterHeadingTv;
    this.loginView = loginView;
    this.nestedScrollView = nestedScrollView;
    this.prog = prog;
    this.recyclerview = recyclerview;
    this.requestCard = requestCard;
    this.scrollView = scrollView;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchRecyclerview = searchRecyclerview;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.view = view;
    this.view1 = view1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; with a null parent the false flag is required, or addView
    // would be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while a
    // non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_request, parent, false);
    if (attachToParent) {
      // The added root keeps the layout params generated from this same parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner1;
      CardView banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      AppCompatImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.cancel_search_btn;
      AppCompatImageView cancelSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchBtn == null) {
        break missingId;
      }

      id = R.id.filter_heading_tv;
      TextView filterHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (filterHeadingTv == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Wrapped immediately, before the remaining ids are checked, so anything
      // CustomUserNoLoginBinding.bind throws stops bind here.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.request_card;
      CardView requestCard = ViewBindings.findChildViewById(rootView, id);
      if (requestCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      SwipeRefreshLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.spinner;
      PowerSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // throws ClassCastException here, even after every lookup succeeded.
      return new FragmentRequestBinding((ConstraintLayout) rootView, banner1, bannerIv,
          cancelSearchBtn, filterHeadingTv, binding_loginView, nestedScrollView, prog, recyclerview,
          requestCard, scrollView, searchBtn, searchEt, searchRecyclerview, spinner, tabLayout,
          view, view1, viewpager);
    }
    // Reports the entry name, e.g. "com.welvatec.epicwallpapers:id/view1", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named; if both search_et and view1 are missing,
    // the message names search_et because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
