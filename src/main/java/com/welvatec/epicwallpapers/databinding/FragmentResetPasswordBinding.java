/*
 * Wraps the fragment_reset_password layout as typed fields. These include two TextInputLayout and
 * TextInputEditText pairs with labels, text buttons, two Lottie animations, two progress bars and
 * two inner ConstraintLayout sections under a NestedScrollView. inflate creates the tree and hands
 * it to bind, which resolves nineteen ids in a fixed order with no nested bindings. bind builds
 * the object only when every id is present. Each field is final and set once by the private
 * constructor, so callers can read any of them without null checks for the binding's lifetime.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvatec.epicwallpapers.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyChangesBtn;

  @NonNull
  public final TextInputLayout confPassLayout;

  @NonNull
  public final TextView confPassTv;

  /**
   * The editable field sits inside confPassLayout; text is read from this view, while
   * TextInputLayout is the wrapper that shows hints and error messages.
   */
  @NonNull
  public final TextInputEditText confPasswordEt;

  @NonNull
  public final TextView confirmBtn;

  /**
   * confirmPassView and resetPassView are inner containers found by id like any other child; they
   * are separate fields from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout confirmPassView;

  /**
   * Both animation fields must be LottieAnimationView; a plain view at lotie or lotie1 fails the
   * cast in bind.
   */
  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final LottieAnimationView lotie1;

  @NonNull
  public final TextInputLayout newPassLayout;

  @NonNull
  public final TextView newPassTv;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final ProgressBar prog1;

  @NonNull
  public final ConstraintLayout resetPassView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1Tv;

  @NonNull
  public final TextView text2Tv;

  /**
   * view7 and view8 are typed as plain View, so any view class at these ids satisfies bind.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyChangesBtn, @NonNull TextInputLayout confPassLayout,
      @NonNull TextView confPassTv, @NonNull TextInputEditText confPasswordEt,
      @NonNull TextView confirmBtn, @NonNull ConstraintLayout confirmPassView,
      @NonNull LottieAnimationView lotie, @NonNull LottieAnimationView lotie1,
      @NonNull TextInputLayout newPassLayout, @NonNull TextView newPassTv,
      @NonNull TextInputEditText newPasswordEt, @NonNull ProgressBar prog,
      @NonNull ProgressBar prog1, @NonNull ConstraintLayout resetPassView,
      @NonNull NestedScrollView scrollView, @NonNull TextView text1Tv, @NonNull TextView text2Tv,
      @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.applyChangesBtn = applyChangesBtn;
    this.confPassLayout = confPassLayout;
    this.confPassTv = confPassTv;
    this.confPasswordEt = confPasswordEt;
    this.confirmBtn = confirmBtn;
    this.confirmPassView = confirmPassView;
    this.lotie = lotie;
    this.lotie1 = lotie1;
    this.newPassLayout = newPassLayout;
    this.newPassTv = newPassTv;
    this.newPasswordEt = newPasswordEt;
    this.prog = prog;
    this.prog1 = prog1;
    this.resetPassView = resetPassView;
    this.scrollView = scrollView;
    this.text1Tv = text1Tv;
    this.text2Tv = text2Tv;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; passing false here keeps the null parent from reaching
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself for bind, while parent,
    // when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the root is added here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.apply_changes_btn;
      // Ids are checked in alphabetical order of their names, so a missing apply_changes_btn is
      // reported ahead of any other missing view.
      TextView applyChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyChangesBtn == null) {
        break missingId;
      }

      id = R.id.conf_pass_layout;
      TextInputLayout confPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (confPassLayout == null) {
        break missingId;
      }

      id = R.id.conf_pass_tv;
      TextView confPassTv = ViewBindings.findChildViewById(rootView, id);
      if (confPassTv == null) {
        break missingId;
      }

      id = R.id.conf_password_et;
      TextInputEditText confPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_pass_view;
      ConstraintLayout confirmPassView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassView == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.lotie1;
      LottieAnimationView lotie1 = ViewBindings.findChildViewById(rootView, id);
      if (lotie1 == null) {
        break missingId;
      }

      id = R.id.new_pass_layout;
      TextInputLayout newPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPassLayout == null) {
        break missingId;
      }

      id = R.id.new_pass_tv;
      TextView newPassTv = ViewBindings.findChildViewById(rootView, id);
      if (newPassTv == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      TextInputEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.prog1;
      ProgressBar prog1 = ViewBindings.findChildViewById(rootView, id);
      if (prog1 == null) {
        break missingId;
      }

      id = R.id.reset_pass_view;
      ConstraintLayout resetPassView = ViewBindings.findChildViewById(rootView, id);
      if (resetPassView == null) {
        break missingId;
      }

      // Here scroll_view is a NestedScrollView, while the other two bindings type the same id as a
      // SwipeRefreshLayout; each binding takes the type from its own layout.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1_tv;
      TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      id = R.id.text2_tv;
      TextView text2Tv = ViewBindings.findChildViewById(rootView, id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast without a check, so a top view that is not a ConstraintLayout throws
      // ClassCastException here, after all nineteen lookups passed.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, applyChangesBtn,
          confPassLayout, confPassTv, confPasswordEt, confirmBtn, confirmPassView, lotie, lotie1,
          newPassLayout, newPassTv, newPasswordEt, prog, prog1, resetPassView, scrollView, text1Tv,
          text2Tv, view7, view8);
    }
    // getResourceName yields "package:type/entry", e.g. "com.welvatec.epicwallpapers:id/lotie1".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named; if both prog1 and view8 are missing, the
    // message names prog1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
