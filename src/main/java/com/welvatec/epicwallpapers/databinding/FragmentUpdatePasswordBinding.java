/*
 * Binds the fragment_update_password layout, which includes a login_view sub-layout alongside the
 * password fields. inflate creates the tree and calls bind. bind searches for each id in turn,
 * builds a nested CustomUserNoLoginBinding as soon as login_view is found, and constructs this
 * object only after every id has been found. If any id is absent, bind throws with that id's
 * resource name. All fields are final and refer into the single tree returned by getRoot.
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
 * Binding for fragment_update_password. bind only accepts a root that is a ConstraintLayout.
 */
public final class FragmentUpdatePasswordBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyChangesBtn;

  @NonNull
  public final TextView confPassTv;

  @NonNull
  public final EditText confPasswordEt;

  /**
   * A nested binding for the included layout rather than a plain view, so its inner views are
   * reached through it.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final TextView newPassTv;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, and called only from bind after all lookups succeed, so each field is guaranteed
   * non-null.
   */
  private FragmentUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyChangesBtn, @NonNull TextView confPassTv,
      @NonNull EditText confPasswordEt, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull TextView newPassTv, @NonNull EditText newPasswordEt, @NonNull EditText passwordEt,
      @NonNull TextView passwordTv, @NonNull ProgressBar prog, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.applyChangesBtn = applyChangesBtn;
    this.confPassTv = confPassTv;
    this.confPasswordEt = confPasswordEt;
    this.loginView = loginView;
    this.newPassTv = newPassTv;
    this.newPasswordEt = newPasswordEt;
    this.passwordEt = passwordEt;
    this.passwordTv = passwordTv;
    this.prog = prog;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // lines and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the code after it knows which lookup failed. Every
    // step writes the id before it searches.
    int id;
    missingId: {
      id = R.id.apply_changes_btn;
      // A null result means no descendant has this id. The generic result is cast when assigned,
      // so a view of another type with the same id throws ClassCastException.
      Button applyChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyChangesBtn == null) {
        break missingId;
      }

      id = R.id.conf_pass_tv;
      TextView confPassTv = ViewBindings.findChildViewById(rootView, id);
      if (confPassTv == null) {
        break missingId;
      }

      id = R.id.conf_password_et;
      EditText confPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Created before the later ids are searched. If a later id is then missing, this nested
      // binding is discarded along with everything else.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.new_pass_tv;
      TextView newPassTv = ViewBindings.findChildViewById(rootView, id);
      if (newPassTv == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_tv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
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

      // The cast to ConstraintLayout happens only after all ten lookups. A wrong root type is
      // therefore reported only when every child is present.
      return new FragmentUpdatePasswordBinding((ConstraintLayout) rootView, applyChangesBtn,
          confPassTv, confPasswordEt, binding_loginView, newPassTv, newPasswordEt, passwordEt,
          passwordTv, prog, scrollView);
    }
    // Reached only by a break. The int id is turned into its package:type/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
