/*
 * Gives typed access to the views of the fragment_make_request layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id, wraps the included
 * login_view in its own CustomUserNoLoginBinding, and only then calls the private constructor.
 * Every public field is final, set once, and points into the same tree that getRoot returns. If
 * any id is absent, bind throws and names the first absent id, so a caller never receives a
 * half-filled binding.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Binding for fragment_make_request. bind only accepts a root that is a ConstraintLayout.
 */
public final class FragmentMakeRequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Every other field refers to a descendant of it, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText charactorTv;

  @NonNull
  public final EditText guidanceEt;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView imageview;

  /**
   * Not a view but the binding of the included layout, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final ScrollView scrollIew;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView uploadImageTv;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup has
   * succeeded, which is why all fields can be non-null.
   */
  private FragmentMakeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText charactorTv, @NonNull EditText guidanceEt, @NonNull TextView headingTv,
      @NonNull ImageView imageview, @NonNull CustomUserNoLoginBinding loginView,
      @NonNull EditText nameTv, @NonNull ProgressBar prog, @NonNull ScrollView scrollIew,
      @NonNull Button submitBtn, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView uploadImageTv) {
    this.rootView = rootView;
    this.charactorTv = charactorTv;
    this.guidanceEt = guidanceEt;
    this.headingTv = headingTv;
    this.imageview = imageview;
    this.loginView = loginView;
    this.nameTv = nameTv;
    this.prog = prog;
    this.scrollIew = scrollIew;
    this.submitBtn = submitBtn;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.uploadImageTv = uploadImageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while the adding happens separately below. If attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_make_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed. Each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.charactor_tv;
      // Searches the descendants of rootView for the id, and null means the id is absent. A view
      // that has the id but is of another class fails with ClassCastException at this assignment
      // instead.
      EditText charactorTv = ViewBindings.findChildViewById(rootView, id);
      if (charactorTv == null) {
        break missingId;
      }

      id = R.id.guidance_et;
      EditText guidanceEt = ViewBindings.findChildViewById(rootView, id);
      if (guidanceEt == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding here, before the remaining ids
      // are searched.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.name_tv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.scroll_iew;
      ScrollView scrollIew = ViewBindings.findChildViewById(rootView, id);
      if (scrollIew == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.upload_image_tv;
      TextView uploadImageTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageTv == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a ConstraintLayout and also lacks a
      // child therefore reports the missing id, not a ClassCastException.
      return new FragmentMakeRequestBinding((ConstraintLayout) rootView, charactorTv, guidanceEt,
          headingTv, imageview, binding_loginView, nameTv, prog, scrollIew, submitBtn, tv1, tv2,
          uploadImageTv);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name; for R.id.prog that is com.welvatec.epicwallpapers:id/prog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
