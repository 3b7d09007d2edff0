/*
 * Binds the forgot-password layout. Only email_et, icon_iv, scroll_view and send_btn are required;
 * the other seven views are looked up but may be null. A missing required view breaks out to a
 * NullPointerException naming its id, while optional lookups are stored as they come, null
 * included. inflate follows the same path as the other bindings: inflate without attaching, add to
 * the parent if asked, then bind the root.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailEt;

  @Nullable
  public final LinearLayout emailLayout;

  @NonNull
  public final CircleImageView iconIv;

  @Nullable
  public final CircleImageView iconIv1;

  @Nullable
  public final Button otpBtn;

  @Nullable
  public final EditText otpEt;

  @Nullable
  public final LinearLayout otpLayout;

  @Nullable
  public final ProgressBar progress;

  /**
   * Held only as a plain View, so scroll-specific calls need a cast.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final Button sendBtn;

  @Nullable
  public final TextView text1Tv;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailEt, @Nullable LinearLayout emailLayout, @NonNull CircleImageView iconIv,
      @Nullable CircleImageView iconIv1, @Nullable Button otpBtn, @Nullable EditText otpEt,
      @Nullable LinearLayout otpLayout, @Nullable ProgressBar progress, @NonNull View scrollView,
      @NonNull Button sendBtn, @Nullable TextView text1Tv) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.iconIv = iconIv;
    this.iconIv1 = iconIv1;
    this.otpBtn = otpBtn;
    this.otpEt = otpEt;
    this.otpLayout = otpLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.text1Tv = text1Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Only some views are required; the optional ones may be absent in some layout variants.
    int id;
    missingId: {
      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      // Optional lookups pass the id directly instead of going through id. This way id only ever
      // holds a required id, which is the one the exception reports.
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);

      id = R.id.icon_iv;
      CircleImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      CircleImageView iconIv1 = ViewBindings.findChildViewById(rootView, R.id.icon_iv1);

      Button otpBtn = ViewBindings.findChildViewById(rootView, R.id.otp_btn);

      EditText otpEt = ViewBindings.findChildViewById(rootView, R.id.otp_et);

      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, R.id.otp_layout);

      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);

      // This check follows the optional otp and progress lookups, so a missing otp view never
      // stops binding, but a missing scroll_view still does.
      id = R.id.scroll_view;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      TextView text1Tv = ViewBindings.findChildViewById(rootView, R.id.text1_tv);

      // Passes null through for any optional view that was absent. The cast requires the root to
      // be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, emailEt, emailLayout,
          iconIv, iconIv1, otpBtn, otpEt, otpLayout, progress, scrollView, sendBtn, text1Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
