/*
 * Gives typed handles to the three controls of freez_dialog_layout: a SwitchCompat and two
 * buttons. inflate creates the tree and passes its root to bind. bind looks up the three ids in a
 * fixed order and builds the binding only if all are found. A missing id ends the lookup and is
 * reported by resource name through a NullPointerException. getRoot returns the ConstraintLayout
 * under which all three controls were found.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Binding for freez_dialog_layout. bind only accepts a root that is a ConstraintLayout.
 */
public final class FreezDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SwitchCompat from the appcompat library, not the platform Switch, so the view with this id
   * must be that class.
   */
  @NonNull
  public final SwitchCompat antifreezeSwitch;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button saveBtn;

  private FreezDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat antifreezeSwitch, @NonNull Button cancelBtn, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.antifreezeSwitch = antifreezeSwitch;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreezDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout params; the caller adds it, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false either way. When attachToParent is true, parent.addView
    // adds the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.freez_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreezDialogLayoutBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that was not found, because each lookup assigns it
    // first.
    int id;
    missingId: {
      id = R.id.antifreeze_switch;
      // findChildViewById gives null when the id is absent. A matching view of another class
      // throws ClassCastException at this assignment.
      SwitchCompat antifreezeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (antifreezeSwitch == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root is cast last, so missing children are
      // reported before a wrong root type.
      return new FreezDialogLayoutBinding((ConstraintLayout) rootView, antifreezeSwitch, cancelBtn,
          saveBtn);
    }
    // Example: if save_btn is absent, the first two lookups pass, the third breaks, and the
    // message carries save_btn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
