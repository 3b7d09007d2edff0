/*
 * Binds fragment_login and exposes its eleven required children as final fields: two EditTexts,
 * two Buttons, four TextViews, two ProgressBars and a ScrollView. inflate produces the view tree
 * and always passes it to bind; bind resolves every child by id in a fixed order and builds the
 * holder only when all eleven exist, so a caller never receives a partly filled binding.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Binding for fragment_login. bind only accepts a root that is a ConstraintLayout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView forgotPassTv;

  @NonNull
  public final Button googleBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final ProgressBar prog1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signUpTv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Takes the root and all eleven children already resolved; it only stores them, so every null
   * check happens in bind before this runs.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView continueTv,
      @NonNull EditText emailEt, @NonNull TextView forgotPassTv, @NonNull Button googleBtn,
      @NonNull Button loginBtn, @NonNull EditText passwordEt, @NonNull ProgressBar prog,
      @NonNull ProgressBar prog1, @NonNull ScrollView scrollView, @NonNull TextView signUpTv,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.emailEt = emailEt;
    this.forgotPassTv = forgotPassTv;
    this.googleBtn = googleBtn;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.prog = prog;
    this.prog1 = prog1;
    this.scrollView = scrollView;
    this.signUpTv = signUpTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; the root is added to
    // parent below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The lookups follow the ids in alphabetical order, and the first missing one ends the search,
    // so only that id is named even if several are absent; for example, a layout lacking both
    // password_et and prog fails naming password_et only.
    int id;
    missingId: {
      id = R.id.continue_tv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.forgot_pass_tv;
      TextView forgotPassTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTv == null) {
        break missingId;
      }

      id = R.id.google_btn;
      Button googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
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

      // ViewBindings.findChildViewById searches all descendants of rootView, so children nested
      // inside scroll_view or any other container are still found.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_tv;
      TextView signUpTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all eleven lookups succeed, so a missing
      // child is always reported before a root of the wrong type would throw.
      return new FragmentLoginBinding((ConstraintLayout) rootView, continueTv, emailEt,
          forgotPassTv, googleBtn, loginBtn, passwordEt, prog, prog1, scrollView, signUpTv,
          welcomeTv);
    }
    // getResourceName yields the full package:id/name form of the id that failed, which the
    // exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
