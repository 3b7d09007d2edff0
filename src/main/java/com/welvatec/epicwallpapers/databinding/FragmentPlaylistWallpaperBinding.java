/*
 * Gives typed access to the views of the playlist wallpaper fragment layout, so callers read
 * fields instead of searching the view tree themselves. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind resolves each required child by id, wraps the
 * login_view subtree in its own nested binding, and passes everything to the private constructor
 * in one call. The root must be a LinearLayout and is stored twice, as rootView and as playlist.
 * If any required id is missing, bind throws instead of returning a partly filled object.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentPlaylistWallpaperBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind stores this same object in the
   * playlist field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnApplyWp;

  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final LinearLayout card5;

  @NonNull
  public final Button clearAllFilesButton;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final TextView fWpText;

  @NonNull
  public final ImageView firstWp;

  @NonNull
  public final AppCompatImageView firstWpRemoveBtn;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final ImageView incrementButton;

  /**
   * A nested binding for the included login subtree rather than a raw view, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final CustomUserNoLoginBinding loginView;

  @NonNull
  public final EditText minutesCountEt;

  /**
   * Not looked up by id; bind casts the root view itself into this field, so it is identical to
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout playlist;

  @NonNull
  public final ProgressBar prog1;

  @NonNull
  public final ProgressBar prog2;

  @NonNull
  public final ProgressBar prog3;

  @NonNull
  public final RadioButton radioDays;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHours;

  @NonNull
  public final RadioButton radioMinutes;

  @NonNull
  public final TextView sWpText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView secondWp;

  @NonNull
  public final AppCompatImageView secondWpRemoveBtn;

  @NonNull
  public final TextView tWpText;

  @NonNull
  public final ImageView thirdWp;

  @NonNull
  public final AppCompatImageView thirdWpRemoveBtn;

  @NonNull
  public final TextView thumbnail1;

  @NonNull
  public final Button thumbnail1Button;

  @NonNull
  public final TextView thumbnail2;

  @NonNull
  public final Button thumbnail2Button;

  @NonNull
  public final TextView thumbnail3;

  @NonNull
  public final Button thumbnail3Button;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument;
   * the fields are final and never change after construction.
   */
  private FragmentPlaylistWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnApplyWp,
      @NonNull LinearLayout card1, @NonNull LinearLayout card2, @NonNull LinearLayout card3,
      @NonNull LinearLayout card4, @NonNull LinearLayout card5,
      @NonNull Button clearAllFilesButton, @NonNull ImageView decrementButton,
      @NonNull TextView fWpText, @NonNull ImageView firstWp,
      @NonNull AppCompatImageView firstWpRemoveBtn, @NonNull TextView heading1,
      @NonNull TextView heading2, @NonNull TextView heading3, @NonNull ImageView incrementButton,
      @NonNull CustomUserNoLoginBinding loginView, @NonNull EditText minutesCountEt,
      @NonNull LinearLayout playlist, @NonNull ProgressBar prog1, @NonNull ProgressBar prog2,
      @NonNull ProgressBar prog3, @NonNull RadioButton radioDays, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHours, @NonNull RadioButton radioMinutes, @NonNull TextView sWpText,
      @NonNull ScrollView scrollView, @NonNull ImageView secondWp,
      @NonNull AppCompatImageView secondWpRemoveBtn, @NonNull TextView tWpText,
      @NonNull ImageView thirdWp, @NonNull AppCompatImageView thirdWpRemoveBtn,
      @NonNull TextView thumbnail1, @NonNull Button thumbnail1Button, @NonNull TextView thumbnail2,
      @NonNull Button thumbnail2Button, @NonNull TextView thumbnail3,
      @NonNull Button thumbnail3Button) {
    // Plain field assignments with no checks; the non-null guarantee rests entirely on the lookups
    // in bind.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnApplyWp = btnApplyWp;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.clearAllFilesButton = clearAllFilesButton;
    this.decrementButton = decrementButton;
    this.fWpText = fWpText;
    this.firstWp = firstWp;
    this.firstWpRemoveBtn = firstWpRemoveBtn;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.incrementButton = incrementButton;
    this.loginView = loginView;
    this.minutesCountEt = minutesCountEt;
    this.playlist = playlist;
    this.prog1 = prog1;
    this.prog2 = prog2;
    this.prog3 = prog3;
    this.radioDays = radioDays;
    this.radioGroup = radioGroup;
    this.radioHours = radioHours;
    this.radioMinutes = radioMinutes;
    this.sWpText = sWpText;
    this.scrollView = scrollView;
    this.secondWp = secondWp;
    this.secondWpRemoveBtn = secondWpRemoveBtn;
    this.tWpText = tWpText;
    this.thirdWp = thirdWp;
    this.thirdWpRemoveBtn = thirdWpRemoveBtn;
    this.thumbnail1 = thumbnail1;
    this.thumbnail1Button = thumbnail1Button;
    this.thumbnail2 = thumbnail2;
    this.thumbnail2Button = thumbnail2Button;
    this.thumbnail3 = thumbnail3;
    this.thumbnail3Button = thumbnail3Button;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root; the return type is LinearLayout
   * because bind casts the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and its root layout params
   * are not resolved against any container; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentPlaylistWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced directly
   * to add the root.
   */
  @NonNull
  public static FragmentPlaylistWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. With attach set
    // to true the inflater would return the parent, and bind would then search the parent and cast
    // it to LinearLayout; attaching by hand keeps root pointing at the layout's own root.
    View root = inflater.inflate(R.layout.fragment_playlist_wallpaper, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation and before binding, so the returned binding
      // already describes a view that sits in the parent.
      parent.addView(root);
    }
    // Any missing-view exception from bind escapes here after the root may already have been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block used as a single exit for failures: every break jumps past the return to the
    // error code below, and the block can only be left normally through the return.
    missingId: {
      id = R.id.back_button;
      // findChildViewById matches by id only; the declared class comes from the generic result, so
      // the view under that id must really be an AppCompatImageView, or the assignment fails with
      // a cast error rather than the missing-view exception.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnApplyWp;
      Button btnApplyWp = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyWp == null) {
        break missingId;
      }

      id = R.id.card1;
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      LinearLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      LinearLayout card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.clearAllFiles_button;
      Button clearAllFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilesButton == null) {
        break missingId;
      }

      id = R.id.decrement_button;
      ImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.f_wp_text;
      TextView fWpText = ViewBindings.findChildViewById(rootView, id);
      if (fWpText == null) {
        break missingId;
      }

      id = R.id.first_wp;
      ImageView firstWp = ViewBindings.findChildViewById(rootView, id);
      if (firstWp == null) {
        break missingId;
      }

      id = R.id.first_wp_remove_btn;
      AppCompatImageView firstWpRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstWpRemoveBtn == null) {
        break missingId;
      }

      id = R.id.heading_1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading_2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.heading_3;
      TextView heading3 = ViewBindings.findChildViewById(rootView, id);
      if (heading3 == null) {
        break missingId;
      }

      id = R.id.increment_button;
      ImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.login_view;
      // Fetched as a plain View because it is only handed to the nested binding, not stored
      // directly.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The nested bind runs here, between lookups, so it sees the login subtree before any of the
      // later ids are checked; an exception thrown there propagates out of this method unchanged.
      CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

      id = R.id.minutes_count_et;
      EditText minutesCountEt = ViewBindings.findChildViewById(rootView, id);
      if (minutesCountEt == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly. A root that is not a LinearLayout
      // causes a ClassCastException instead of the missing-id exception, and the id variable is
      // not updated.
      LinearLayout playlist = (LinearLayout) rootView;

      id = R.id.prog1;
      ProgressBar prog1 = ViewBindings.findChildViewById(rootView, id);
      if (prog1 == null) {
        break missingId;
      }

      id = R.id.prog2;
      ProgressBar prog2 = ViewBindings.findChildViewById(rootView, id);
      if (prog2 == null) {
        break missingId;
      }

      id = R.id.prog3;
      ProgressBar prog3 = ViewBindings.findChildViewById(rootView, id);
      if (prog3 == null) {
        break missingId;
      }

      // The radio buttons and their group are found separately from the root, not through
      // radioGroup, so a button placed outside the group would still bind without complaint.
      id = R.id.radio_days;
      RadioButton radioDays = ViewBindings.findChildViewById(rootView, id);
      if (radioDays == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_hours;
      RadioButton radioHours = ViewBindings.findChildViewById(rootView, id);
      if (radioHours == null) {
        break missingId;
      }

      id = R.id.radio_minutes;
      RadioButton radioMinutes = ViewBindings.findChildViewById(rootView, id);
      if (radioMinutes == null) {
        break missingId;
      }

      id = R.id.s_wp_text;
      TextView sWpText = ViewBindings.findChildViewById(rootView, id);
      if (sWpText == null) {
        break missingId;
      }

      // The scroll view is looked up like any other child. Views inside it are found by the same
      // whole-tree searches from the root, so their nesting does not affect the lookups.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_wp;
      ImageView secondWp = ViewBindings.findChildViewById(rootView, id);
      if (secondWp == null) {
        break missingId;
      }

      id = R.id.second_wp_remove_btn;
      AppCompatImageView secondWpRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondWpRemoveBtn == null) {
        break missingId;
      }

      id = R.id.t_wp_text;
      TextView tWpText = ViewBindings.findChildViewById(rootView, id);
      if (tWpText == null) {
        break missingId;
      }

      id = R.id.third_wp;
      ImageView thirdWp = ViewBindings.findChildViewById(rootView, id);
      if (thirdWp == null) {
        break missingId;
      }

      id = R.id.third_wp_remove_btn;
      AppCompatImageView thirdWpRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdWpRemoveBtn == null) {
        break missingId;
      }

      id = R.id.thumbnail_1;
      TextView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail_1_button;
      Button thumbnail1Button = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1Button == null) {
        break missingId;
      }

      id = R.id.thumbnail_2;
      TextView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail_2_button;
      Button thumbnail2Button = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2Button == null) {
        break missingId;
      }

      id = R.id.thumbnail_3;
      TextView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return means every one of the looked-up ids resolved to
      // a non-null view.
      id = R.id.thumbnail_3_button;
      Button thumbnail3Button = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3Button == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. This cast cannot fail, because the
      // same object was already cast for playlist.
      return new FragmentPlaylistWallpaperBinding((LinearLayout) rootView, backButton, btnApplyWp,
          card1, card2, card3, card4, card5, clearAllFilesButton, decrementButton, fWpText,
          firstWp, firstWpRemoveBtn, heading1, heading2, heading3, incrementButton,
          binding_loginView, minutesCountEt, playlist, prog1, prog2, prog3, radioDays, radioGroup,
          radioHours, radioMinutes, sWpText, scrollView, secondWp, secondWpRemoveBtn, tWpText,
          thirdWp, thirdWpRemoveBtn, thumbnail1, thumbnail1Button, thumbnail2, thumbnail2Button,
          thumbnail3, thumbnail3Button);
    }
    // id still holds the resource id that failed. For example, if card3 is absent, the break after
    // its lookup leaves id equal to R.id.card3, and getResourceName yields a name such as
    // com.welvatec.epicwallpapers:id/card3. The local name missingId is separate from the block
    // label, since Java keeps labels and variables in different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so
    // code that wants to recover from an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
