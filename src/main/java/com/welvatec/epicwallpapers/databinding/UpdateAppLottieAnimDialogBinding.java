/*
 * Binds the update_app_lottie_anim_dialog layout, whose LinearLayout root must contain one button,
 * update_app_btn. inflate builds the tree and defers to bind. bind returns the binding, or throws
 * naming the id when the button is absent.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class UpdateAppLottieAnimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateAppBtn;

  private UpdateAppLottieAnimDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button updateAppBtn) {
    this.rootView = rootView;
    this.updateAppBtn = updateAppBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppLottieAnimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is not given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppLottieAnimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the check below does, so a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.update_app_lottie_anim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppLottieAnimDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.update_app_btn;
      Button updateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBtn == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a LinearLayout.
      return new UpdateAppLottieAnimDialogBinding((LinearLayout) rootView, updateAppBtn);
    }
    // Only reachable with id still R.id.update_app_btn, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
