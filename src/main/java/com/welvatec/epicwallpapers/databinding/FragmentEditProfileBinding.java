/*
 * Binds the edit-profile layout's views to typed final fields, so callers reach them through one
 * object instead of separate id lookups. Callers either use one of the inflate methods, which
 * inflate the layout and pass its root to bind, or call bind on a root they already have. bind
 * looks up all 42 ids in turn and stops at the first missing one, throwing a NullPointerException
 * that names it. If every lookup succeeds, bind builds the instance through the private
 * constructor. The nested login view gets its own CustomUserNoLoginBinding. After construction the
 * object only holds these references, and getRoot returns the outer ConstraintLayout.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvatec.epicwallpapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound root to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyChangesBtn;

  @NonNull
  public final TextInputLayout confPassLayout;

  @NonNull
  public final AppCompatTextView confPassTv;

  @NonNull
  public final TextInputEditText confPasswordEt;

  @NonNull
  public final AppCompatTextView deleteAccountTv;

  /**
   * Although its name ends in Et, this field is typed as AppCompatTextView, unlike fnameEt,
   * lnameEt and phoneEt, which are AppCompatEditText.
   */
  @NonNull
  public final AppCompatTextView emailEt;

  @NonNull
  public final AppCompatTextView emailTv;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatImageView fnameBtn;

  @NonNull
  public final AppCompatEditText fnameEt;

  @NonNull
  public final AppCompatTextView fnameShowTv;

  @NonNull
  public final AppCompatTextView fnameTv;

  @NonNull
  public final AppCompatTextView gemCount;

  @NonNull
  public final CircleImageView gemsIv;

  @NonNull
  public final AppCompatImageView lnameBtn;

  @NonNull
  public final AppCompatEditText lnameEt;

  @NonNull
  public final AppCompatTextView lnameShowTv;

  @NonNull
  public final AppCompatTextView lnameTv;

  /**
   * A child binding rather than a view: the included layout's own children are reached through
   * loginView's fields, not through this class.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final TextInputLayout newPassLayout;

  @NonNull
  public final AppCompatTextView newPassTv;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final AppCompatImageView passwordBtn;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView passwordTv;

  @NonNull
  public final AppCompatImageView phoneBtn;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final AppCompatTextView phoneShowTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final CircleImageView profileImageview;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final NestedScrollView scrollIew;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView updatePassTv;

  /**
   * view1 through view8 are held as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyChangesBtn, @NonNull TextInputLayout confPassLayout,
      @NonNull AppCompatTextView confPassTv, @NonNull TextInputEditText confPasswordEt,
      @NonNull AppCompatTextView deleteAccountTv, @NonNull AppCompatTextView emailEt,
      @NonNull AppCompatTextView emailTv, @NonNull TextInputEditText etPassword,
      @NonNull AppCompatImageView fnameBtn, @NonNull AppCompatEditText fnameEt,
      @NonNull AppCompatTextView fnameShowTv, @NonNull AppCompatTextView fnameTv,
      @NonNull AppCompatTextView gemCount, @NonNull CircleImageView gemsIv,
      @NonNull AppCompatImageView lnameBtn, @NonNull AppCompatEditText lnameEt,
      @NonNull AppCompatTextView lnameShowTv, @NonNull AppCompatTextView lnameTv,
      @NonNull CustomUserNoLoginBinding loginView, @NonNull TextInputLayout newPassLayout,
      @NonNull AppCompatTextView newPassTv, @NonNull TextInputEditText newPasswordEt,
      @NonNull AppCompatImageView passwordBtn, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView passwordTv, @NonNull AppCompatImageView phoneBtn,
      @NonNull AppCompatEditText phoneEt, @NonNull AppCompatTextView phoneShowTv,
      @NonNull AppCompatTextView phoneTv, @NonNull CircleImageView profileImageview,
      @NonNull ProgressBar prog, @NonNull NestedScrollView scrollIew,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView updatePassTv, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.applyChangesBtn = applyChangesBtn;
    this.confPassLayout = confPassLayout;
    this.confPassTv = confPassTv;
    this.confPasswordEt = confPasswordEt;
    this.deleteAccountTv = deleteAccountTv;
    this.emailEt = emailEt;
    this.emailTv = emailTv;
    this.etPassword = etPassword;
    this.fnameBtn = fnameBtn;
    this.fnameEt = fnameEt;
    this.fnameShowTv = fnameShowTv;
    this.fnameTv = fnameTv;
    this.gemCount = gemCount;
    this.gemsIv = gemsIv;
    this.lnameBtn = lnameBtn;
    this.lnameEt = lnameEt;
    this.lnameShowTv = lnameShowTv;
    this.lnameTv = lnameTv;
    this.loginView = loginView;
    this.newPassLayout = newPassLayout;
    this.newPassTv = newPassTv;
    this.newPasswordEt = newPasswordEt;
    this.passwordBtn = passwordBtn;
    this.passwordLayout = passwordLayout;
    this.passwordTv = passwordTv;
    this.phoneBtn = phoneBtn;
    this.phoneEt = phoneEt;
    this.phoneShowTv = phoneShowTv;
    this.phoneTv = phoneTv;
    this.profileImageview = profileImageview;
    this.prog = prog;
    this.scrollIew = scrollIew;
    this.topLayout = topLayout;
    this.updatePassTv = updatePassTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the root that was passed to bind, which is the whole layout and not the inner
   * topLayout or scrollIew.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's layout
   * attributes in the XML are not applied until something adds the view with its own params.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams without adding the view,
    // so inflate returns the layout root rather than the parent, and attaching is then left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains these ids, whether this class inflated it or not. Each
   * id is searched for under rootView with ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Every view below is required; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw after the block. id
    // always holds the id of the lookup just tried, so it names the view that failed. For example,
    // if fname_et is absent, id is R.id.fname_et when the break runs, and no later id is looked
    // up.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, only the
      // first one in that order is reported.
      id = R.id.apply_changes_btn;
      AppCompatTextView applyChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyChangesBtn == null) {
        break missingId;
      }

      id = R.id.conf_pass_layout;
      TextInputLayout confPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (confPassLayout == null) {
        break missingId;
      }

      id = R.id.conf_pass_tv;
      AppCompatTextView confPassTv = ViewBindings.findChildViewById(rootView, id);
      if (confPassTv == null) {
        break missingId;
      }

      id = R.id.conf_password_et;
      TextInputEditText confPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confPasswordEt == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      AppCompatTextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      AppCompatTextView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_tv;
      AppCompatTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fname_btn;
      AppCompatImageView fnameBtn = ViewBindings.findChildViewById(rootView, id);
      if (fnameBtn == null) {
        break missingId;
      }

      id = R.id.fname_et;
      AppCompatEditText fnameEt = ViewBindings.findChildViewById(rootView, id);
      if (fnameEt == null) {
        break missingId;
      }

      id = R.id.fname_show_tv;
      AppCompatTextView fnameShowTv = ViewBindings.findChildViewById(rootView, id);
      if (fnameShowTv == null) {
        break missingId;
      }

      id = R.id.fname_tv;
      AppCompatTextView fnameTv = ViewBindings.findChildViewById(rootView, id);
      if (fnameTv == null) {
        break missingId;
      }

      id = R.id.gem_count;
      AppCompatTextView gemCount = ViewBindings.findChildViewById(rootView, id);
      if (gemCount == null) {
        break missingId;
      }

      id = R.id.gems_iv;
      CircleImageView gemsIv = ViewBindings.findChildViewById(rootView, id);
      if (gemsIv == null) {
        break missingId;
      }

      id = R.id.lname_btn;
      AppCompatImageView lnameBtn = ViewBindings.findChildViewById(rootView, id);
      if (lnameBtn == null) {
        break missingId;
      }

      id = R.id.lname_et;
      AppCompatEditText lnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lnameEt == null) {
        break missingId;
      }

      id = R.id.lname_show_tv;
      AppCompatTextView lnameShowTv = ViewBindings.findChildViewById(rootView, id);
      if (lnameShowTv == null) {
        break missingId;
      }

      id = R.id.lname_tv;
      AppCompatTextView lnameTv = ViewBindings.findChildViewById(rootView, id);
      if (lnameTv == null) {
        break missingId;
      }

      id = R.id.login_view;
      // Fetched as a plain View because CustomUserNoLoginBinding, not this class, knows the
      // included layout's structure.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested binding is built as soon as login_view is found, before the remaining lookups,
      // so it is created even if a later id then turns out to be missing.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.new_pass_layout;
      TextInputLayout newPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPassLayout == null) {
        break missingId;
      }

      id = R.id.new_pass_tv;
      AppCompatTextView newPassTv = ViewBindings.findChildViewById(rootView, id);
      if (newPassTv == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      TextInputEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.password_btn;
      AppCompatImageView passwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordBtn == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_tv;
      AppCompatTextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      AppCompatImageView phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_show_tv;
      AppCompatTextView phoneShowTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneShowTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      CircleImageView profileImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileImageview == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.scroll_iew;
      NestedScrollView scrollIew = ViewBindings.findChildViewById(rootView, id);
      if (scrollIew == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.update_pass_tv;
      AppCompatTextView updatePassTv = ViewBindings.findChildViewById(rootView, id);
      if (updatePassTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned a view. The arguments must follow the
      // constructor's parameter order. Many of them share a type, such as the AppCompatTextView
      // ones, so swapping two would still compile but would put the wrong view in a field.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, applyChangesBtn,
          confPassLayout, confPassTv, confPasswordEt, deleteAccountTv, emailEt, emailTv, etPassword,
          fnameBtn, fnameEt, fnameShowTv, fnameTv, gemCount, gemsIv, lnameBtn, lnameEt, lnameShowTv,
          lnameTv, binding_loginView, newPassLayout, newPassTv, newPasswordEt, passwordBtn,
          passwordLayout, passwordTv, phoneBtn, phoneEt, phoneShowTv, phoneTv, profileImageview,
          prog, scrollIew, topLayout, updatePassTv, view1, view2, view3, view4, view5, view6, view7,
          view8);
    }
    // getResourceName gives the package:type/name form of the id, e.g.
    // "com.welvatec.epicwallpapers:id/view3", so the message names the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding. Each caller gets either
    // every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
