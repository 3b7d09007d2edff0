/*
 * Binds nine required views of the nav_header_dash_board layout to final typed fields under a
 * LinearLayout root: three images, three nested layouts and three text views. Callers either
 * inflate the layout, which builds a detached root and optionally adds it to a parent, or pass an
 * existing root to bind. bind checks the ids one after another and stops at the first absent one.
 * Only when all nine are found is the binding constructed, so no field is ever null.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class NavHeaderDashBoardBinding implements ViewBinding {
  /**
   * The root is the layout's top LinearLayout, cast in bind; getRoot returns it for adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final LinearLayout navHdrLayout1;

  @NonNull
  public final RelativeLayout navHdrLayout2;

  @NonNull
  public final LinearLayout sideBannerLinear;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtLogin;

  private NavHeaderDashBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imageViewUser,
      @NonNull LinearLayout navHdrLayout1, @NonNull RelativeLayout navHdrLayout2,
      @NonNull LinearLayout sideBannerLinear, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName, @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.imageViewUser = imageViewUser;
    this.navHdrLayout1 = navHdrLayout1;
    this.navHdrLayout2 = navHdrLayout2;
    this.sideBannerLinear = sideBannerLinear;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_dash_board, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block with id still
    // holding that view's id. Example: with imageViewUser missing, image1 and image2 are found, id
    // is R.id.imageViewUser, and navHdrLayout1 onward are skipped.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.navHdrLayout1;
      LinearLayout navHdrLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (navHdrLayout1 == null) {
        break missingId;
      }

      id = R.id.navHdrLayout2;
      RelativeLayout navHdrLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (navHdrLayout2 == null) {
        break missingId;
      }

      id = R.id.sideBannerLinear;
      LinearLayout sideBannerLinear = ViewBindings.findChildViewById(rootView, id);
      if (sideBannerLinear == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      return new NavHeaderDashBoardBinding((LinearLayout) rootView, image1, image2, imageViewUser,
          navHdrLayout1, navHdrLayout2, sideBannerLinear, tvUserEmail, tvUserName, txtLogin);
    }
    // getResourceName gives the readable name of the missing id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
