/*
 * Wraps the fragment_freezing_issue layout so callers get typed, non-null references to its card,
 * its two SimpleExoPlayerView players and its seven heading TextViews. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, in
 * alphabetical order of the ids. It then builds the binding, or throws naming the first id it
 * could not find. The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.welvatec.epicwallpapers.R;

public final class FragmentFreezingIssueBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it and scrollView from the same cast
   * of the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final SimpleExoPlayerView exoPlayerSamsung;

  @NonNull
  public final SimpleExoPlayerView exoPlayerXiaomi;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView heading4;

  @NonNull
  public final TextView heading5;

  @NonNull
  public final TextView heading6;

  @NonNull
  public final TextView heading7;

  @NonNull
  public final LinearLayout scrollView;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * present in the layout.
   */
  private FragmentFreezingIssueBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull SimpleExoPlayerView exoPlayerSamsung, @NonNull SimpleExoPlayerView exoPlayerXiaomi,
      @NonNull TextView heading1, @NonNull TextView heading2, @NonNull TextView heading3,
      @NonNull TextView heading4, @NonNull TextView heading5, @NonNull TextView heading6,
      @NonNull TextView heading7, @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.card1 = card1;
    this.exoPlayerSamsung = exoPlayerSamsung;
    this.exoPlayerXiaomi = exoPlayerXiaomi;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.heading4 = heading4;
    this.heading5 = heading5;
    this.heading6 = heading6;
    this.heading7 = heading7;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezingIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezingIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because with true inflate would return parent instead of
    // the layout root, and bind would then search and cast the wrong view; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_freezing_issue, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezingIssueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first absent view; ids
    // after it are not tried.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; a successful pass
    // leaves only through the return.
    missingId: {
      id = R.id.card1;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.exoPlayerSamsung;
      SimpleExoPlayerView exoPlayerSamsung = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerSamsung == null) {
        break missingId;
      }

      id = R.id.exoPlayerXiaomi;
      SimpleExoPlayerView exoPlayerXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerXiaomi == null) {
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

      id = R.id.heading_4;
      TextView heading4 = ViewBindings.findChildViewById(rootView, id);
      if (heading4 == null) {
        break missingId;
      }

      id = R.id.heading_5;
      TextView heading5 = ViewBindings.findChildViewById(rootView, id);
      if (heading5 == null) {
        break missingId;
      }

      id = R.id.heading_6;
      TextView heading6 = ViewBindings.findChildViewById(rootView, id);
      if (heading6 == null) {
        break missingId;
      }

      id = R.id.heading_7;
      TextView heading7 = ViewBindings.findChildViewById(rootView, id);
      if (heading7 == null) {
        break missingId;
      }

      // The root doubles as scrollView without a lookup; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      LinearLayout scrollView = (LinearLayout) rootView;

      return new FragmentFreezingIssueBinding((LinearLayout) rootView, card1, exoPlayerSamsung,
          exoPlayerXiaomi, heading1, heading2, heading3, heading4, heading5, heading6, heading7,
          scrollView);
    }
    // getResourceName turns the int id into package:type/entry form, so an absent heading_4 gives
    // a message ending in com.welvatec.epicwallpapers:id/heading_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
