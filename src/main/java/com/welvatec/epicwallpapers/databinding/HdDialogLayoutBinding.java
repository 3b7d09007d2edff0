/*
 * Binds the four required views of the hd_dialog_layout resource, a text view, an image, a Lottie
 * animation view and a clickable layout, to typed fields under a ConstraintLayout root. Inflation
 * always creates a detached root and attaches it to the parent only when asked. bind then fetches
 * the four children in order and fails on the first one that is absent.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatec.epicwallpapers.R;
import com.rey.material.widget.TextView;

public final class HdDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gemsText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final LinearLayoutCompat yesButton;

  private HdDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gemsText,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView lotie,
      @NonNull LinearLayoutCompat yesButton) {
    this.rootView = rootView;
    this.gemsText = gemsText;
    this.image = image;
    this.lotie = lotie;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the caller must add it to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater use parent's layout params for the
    // root without attaching it; attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.hd_dialog_layout, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gems_text;
      TextView gemsText = ViewBindings.findChildViewById(rootView, id);
      if (gemsText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.yes_button;
      LinearLayoutCompat yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this a
      // ClassCastException rather than the missing-view error.
      return new HdDialogLayoutBinding((ConstraintLayout) rootView, gemsText, image, lotie,
          yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
