/*
 * Keeps direct references to the views of the fragment_redeem_code layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each required view by id, stops at the
 * first absent one and throws with its resource name, or else builds the binding. The login
 * section is wrapped in a CustomUserNoLoginBinding, and getRoot returns the top ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class FragmentRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView headingTv;

  /**
   * A nested binding over the subtree under login_view; that section's views are reached through
   * it.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final LottieAnimationView lottiAnimation;

  @NonNull
  public final ProgressBar prog;

  /**
   * A child found by the scroll_view id and typed as ConstraintLayout; unlike other bindings, this
   * class keeps no field that aliases the root.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private FragmentRedeemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout cardLayout, @NonNull CardView cardview, @NonNull EditText codeEt,
      @NonNull TextView headingTv, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull LottieAnimationView lottiAnimation, @NonNull ProgressBar prog,
      @NonNull ConstraintLayout scrollView) {
    this.rootView = rootView;
    this.btn = btn;
    this.cardLayout = cardLayout;
    this.cardview = cardview;
    this.codeEt = codeEt;
    this.headingTv = headingTv;
    this.loginView = loginView;
    this.lottiAnimation = lottiAnimation;
    this.prog = prog;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot false lets the inflater size the root for parent without attaching it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, and the code after the block
    // reports it.
    missingId: {
      id = R.id.btn;
      // Declared as TextView, so the view with this id must be a TextView or a subclass, or the
      // implicit cast throws ClassCastException.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the login subtree.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.lotti_animation;
      LottieAnimationView lottiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottiAnimation == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast is the only place the root's type is checked; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all lookups have passed.
      return new FragmentRedeemCodeBinding((ConstraintLayout) rootView, btn, cardLayout, cardview,
          codeEt, headingTv, binding_loginView, lottiAnimation, prog, scrollView);
    }
    // Example: if btn, card_layout and cardview are found but code_et is absent, id is
    // R.id.code_et, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
