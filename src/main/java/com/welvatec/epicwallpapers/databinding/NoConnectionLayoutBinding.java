/*
 * Binds the no_connection_layout's Lottie animation view, button and text view to typed fields
 * under a LinearLayout root. inflate builds the root without attaching it unless asked, and bind
 * resolves the three children in order, throwing on the first one that cannot be found.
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

public final class NoConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final Button updateAppBtn;

  @NonNull
  public final TextView welcomeTv;

  private NoConnectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull Button updateAppBtn,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.updateAppBtn = updateAppBtn;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only shapes the root's layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.no_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if update_app_btn is absent, lottie is found, id becomes R.id.update_app_btn, the
    // break skips welcome_tv and the constructor, and the message names update_app_btn.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.update_app_btn;
      Button updateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBtn == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown even though all three children were found.
      return new NoConnectionLayoutBinding((LinearLayout) rootView, lottie, updateAppBtn, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
