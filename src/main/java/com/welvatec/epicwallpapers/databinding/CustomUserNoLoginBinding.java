/*
 * Binds the custom_user_no_login layout, whose root is a ConstraintLayout, to three typed
 * children: a nested ConstraintLayout, a Button and a Lottie animation view. Both inflate
 * overloads end in bind. bind checks the children in order and throws on the first one missing, so
 * every field is non-null once a binding exists.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class CustomUserNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.login as a descendant of the root, so it is a distinct layout nested inside
   * rootView.
   */
  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LottieAnimationView userNoLoginanimationView;

  private CustomUserNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout login, @NonNull Button loginBtn,
      @NonNull LottieAnimationView userNoLoginanimationView) {
    this.rootView = rootView;
    this.login = login;
    this.loginBtn = loginBtn;
    this.userNoLoginanimationView = userNoLoginanimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.custom_user_no_login, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and needs a non-null parent then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserNoLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id among login, login_btn and
      // userNoLoginanimationView is reported.
      id = R.id.login;
      ConstraintLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.userNoLoginanimationView;
      LottieAnimationView userNoLoginanimationView = ViewBindings.findChildViewById(rootView, id);
      if (userNoLoginanimationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything but a ConstraintLayout.
      return new CustomUserNoLoginBinding((ConstraintLayout) rootView, login, loginBtn,
          userNoLoginanimationView);
    }
    // Example: with login_btn missing, id still holds R.id.login_btn, so the message names
    // login_btn rather than login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
