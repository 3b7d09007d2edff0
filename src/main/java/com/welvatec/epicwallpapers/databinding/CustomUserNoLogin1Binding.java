/*
 * Binds the custom_user_no_login_1 layout to four fields: a ConstraintLayout child, a Button, a
 * Lottie animation view, and loginLayout. loginLayout is the root itself. bind finds the three
 * children by id and takes loginLayout by casting the root. It throws on the first child missing,
 * so a binding only exists with every field set.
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

public final class CustomUserNoLogin1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final Button loginBtn;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final LottieAnimationView userNoLoginanimationView;

  private CustomUserNoLogin1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout login, @NonNull Button loginBtn,
      @NonNull ConstraintLayout loginLayout,
      @NonNull LottieAnimationView userNoLoginanimationView) {
    this.rootView = rootView;
    this.login = login;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.userNoLoginanimationView = userNoLoginanimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserNoLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserNoLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root; attaching to the parent is done by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_user_no_login_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserNoLogin1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.login;
      // Checked first; if login and login_btn are both absent the error names login.
      ConstraintLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root view itself carries this id, so it is cast directly instead of being searched for
      // among its children; no null check is needed because rootView is non-null.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      id = R.id.userNoLoginanimationView;
      LottieAnimationView userNoLoginanimationView = ViewBindings.findChildViewById(rootView, id);
      if (userNoLoginanimationView == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as loginLayout above, and both casts
      // need the root to be a ConstraintLayout.
      return new CustomUserNoLogin1Binding((ConstraintLayout) rootView, login, loginBtn,
          loginLayout, userNoLoginanimationView);
    }
    // At this point id is the last id assigned before the break. Example: if only the animation
    // view is missing, the message names userNoLoginanimationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
