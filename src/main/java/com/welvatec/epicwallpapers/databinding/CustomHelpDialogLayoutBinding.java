/*
 * Gives typed access to the custom_help_dialog_layout tree under a ConstraintLayout root: four
 * text inputs, a title, a progress bar and a submit button. inflate builds the tree and passes it
 * to bind, which checks the seven children in order and either constructs the binding or throws
 * with the name of the first missing id.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * All view fields are final and non-null, because bind rejects the tree before construction if any
 * of them is absent.
 */
public final class CustomHelpDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bodyEt;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText nameEt;

  /**
   * A ProgressBar, bound under the id prog.
   */
  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final EditText subjectEt;

  @NonNull
  public final Button submitButton;

  /**
   * Private and reachable only through bind; it keeps the references without validating them
   * again.
   */
  private CustomHelpDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bodyEt, @NonNull TextView dialogTitleTv, @NonNull EditText emailEt,
      @NonNull EditText nameEt, @NonNull ProgressBar prog, @NonNull EditText subjectEt,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.bodyEt = bodyEt;
    this.dialogTitleTv = dialogTitleTv;
    this.emailEt = emailEt;
    this.nameEt = nameEt;
    this.prog = prog;
    this.subjectEt = subjectEt;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes its layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.custom_help_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHelpDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so after a break id names the first missing view in
    // this fixed order.
    missingId: {
      id = R.id.body_et;
      EditText bodyEt = ViewBindings.findChildViewById(rootView, id);
      if (bodyEt == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.subject_et;
      EditText subjectEt = ViewBindings.findChildViewById(rootView, id);
      if (subjectEt == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new CustomHelpDialogLayoutBinding((ConstraintLayout) rootView, bodyEt, dialogTitleTv,
          emailEt, nameEt, prog, subjectEt, submitButton);
    }
    // Looks up the resource name of the failing id so the message identifies the view rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
