/*
 * Binds the show_cheers_dialog layout's three text views, Lottie animation view and button to
 * typed fields under a LinearLayout root. inflate produces a detached root, attaches it only on
 * request, and passes it to bind. bind looks the five children up in order and throws on the first
 * one missing, so every public field is non-null once built.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;

public final class ShowCheersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hd;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final TextView monthlySubsText;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView yearlySubsText;

  private ShowCheersDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView hd,
      @NonNull LottieAnimationView lotie, @NonNull TextView monthlySubsText,
      @NonNull Button updateButton, @NonNull TextView yearlySubsText) {
    this.rootView = rootView;
    this.hd = hd;
    this.lotie = lotie;
    this.monthlySubsText = monthlySubsText;
    this.updateButton = updateButton;
    this.yearlySubsText = yearlySubsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCheersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCheersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_cheers_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCheersDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if monthly_subs_text is absent, hd and lotie resolve, id is R.id.monthly_subs_text
    // when the break fires, and update_button and yearly_subs_text are never searched.
    missingId: {
      id = R.id.hd;
      TextView hd = ViewBindings.findChildViewById(rootView, id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.monthly_subs_text;
      TextView monthlySubsText = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubsText == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.yearly_subs_text;
      TextView yearlySubsText = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubsText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the layout's root to
      // be a LinearLayout.
      return new ShowCheersDialogBinding((LinearLayout) rootView, hd, lotie, monthlySubsText,
          updateButton, yearlySubsText);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
