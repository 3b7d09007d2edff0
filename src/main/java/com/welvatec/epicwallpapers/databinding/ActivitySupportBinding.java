/*
 * Binds the activity_support layout: inflate creates the view tree, and bind looks up the one
 * required child, containers_view, as a FragmentContainerView and packs it with the root into an
 * immutable holder. Callers use getRoot as the content view and reach the container through the
 * public field; because the constructor is private, a binding is made only through inflate or
 * bind.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Binding for activity_support. bind only accepts a root that is a ConstraintLayout.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containersView;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containersView) {
    this.rootView = rootView;
    this.containersView = containersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attaching happens below only when asked, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containers_view;
      FragmentContainerView containersView = ViewBindings.findChildViewById(rootView, id);
      if (containersView == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, containersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
