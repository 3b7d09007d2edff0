/*
 * Binds the custom_search_temp layout, exposing its single TextView as a field. bind finds that
 * view by id and throws if it is absent.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class CustomSearchTempBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView searchTextViewTemp;

  private CustomSearchTempBinding(@NonNull View rootView, @NonNull TextView searchTextViewTemp) {
    this.rootView = rootView;
    this.searchTextViewTemp = searchTextViewTemp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root; the optional attach happens below.
    View root = inflater.inflate(R.layout.custom_search_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchTempBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.search_textView_temp;
      TextView searchTextViewTemp = ViewBindings.findChildViewById(rootView, id);
      if (searchTextViewTemp == null) {
        break missingId;
      }

      // No cast is made, unlike bindings with a typed root, so this succeeds whatever the root
      // class is.
      return new CustomSearchTempBinding(rootView, searchTextViewTemp);
    }
    // Only search_textView_temp can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
