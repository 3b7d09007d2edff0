/*
 * Binds the custom_notification_layout tree, whose root is a LinearLayout, to three typed fields:
 * two TextViews and an ImageView. Inflation goes through bind, which checks each child in turn and
 * fails on the first one missing. Only then does it build the binding, so all three fields are
 * always non-null.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named desicription to match the layout id R.id.desicription; renaming the field alone would
   * break the lookup pairing in bind.
   */
  @NonNull
  public final TextView desicription;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private CustomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desicription, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.desicription = desicription;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose own layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must supply a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.desicription;
      // Checked first, so a layout lacking all three children reports desicription.
      TextView desicription = ViewBindings.findChildViewById(rootView, id);
      if (desicription == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new CustomNotificationLayoutBinding((LinearLayout) rootView, desicription, image,
          title);
    }
    // id holds whichever lookup failed last; getResourceName turns it into a readable
    // package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
