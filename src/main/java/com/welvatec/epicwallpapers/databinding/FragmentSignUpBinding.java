/*
 * Maps the fragment_sign_up layout onto typed, final fields. The two inflate overloads both end in
 * bind, which resolves the eleven child ids one at a time in a fixed order and constructs the
 * binding only when all of them are found. The first missing id stops the search and is reported
 * by name in a NullPointerException. getRoot returns the same ConstraintLayout that every field
 * descends from, so it is the view to hand back as the fragment's content.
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
 * Binding for fragment_sign_up. bind only accepts a root that is a ConstraintLayout.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The root that was passed to bind, kept so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confPassEt;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText fnameEt;

  @NonNull
  public final EditText lnameEt;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Only bind calls this, once every child lookup has returned non-null. Instances therefore never
   * hold a null view.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText confPassEt,
      @NonNull TextView continueTv, @NonNull EditText emailEt, @NonNull EditText fnameEt,
      @NonNull EditText lnameEt, @NonNull TextView loginTv, @NonNull EditText passwordEt,
      @NonNull ProgressBar prog, @NonNull ScrollView scrollView, @NonNull Button signUpBtn,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.confPassEt = confPassEt;
    this.continueTv = continueTv;
    this.emailEt = emailEt;
    this.fnameEt = fnameEt;
    this.lnameEt = lnameEt;
    this.loginTv = loginTv;
    this.passwordEt = passwordEt;
    this.prog = prog;
    this.scrollView = scrollView;
    this.signUpBtn = signUpBtn;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root comes back unattached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true,
    // parent.addView does the attaching, so a null parent together with true throws.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A break leaves the block with it still set to the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.conf_pass_et;
      // ViewBindings.findChildViewById returns null when no descendant has the id. The generic
      // return is cast on assignment, so a view of the wrong type throws ClassCastException here.
      EditText confPassEt = ViewBindings.findChildViewById(rootView, id);
      if (confPassEt == null) {
        break missingId;
      }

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

      id = R.id.fname_et;
      EditText fnameEt = ViewBindings.findChildViewById(rootView, id);
      if (fnameEt == null) {
        break missingId;
      }

      id = R.id.lname_et;
      EditText lnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lnameEt == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast of rootView is the last check, so
      // a missing child is reported before a wrong root type.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, confPassEt, continueTv, emailEt,
          fnameEt, lnameEt, loginTv, passwordEt, prog, scrollView, signUpBtn, welcomeTv);
    }
    // Example: if email_et is absent, the two earlier lookups succeed, the third breaks, and the
    // message names the resource entry email_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
