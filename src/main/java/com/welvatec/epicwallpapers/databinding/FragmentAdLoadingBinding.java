/*
 * Binds the fragment_ad_loading layout to fifteen typed children under a ConstraintLayout root:
 * four CardViews, ten TextViews and a NestedScrollView. Both inflate overloads end in bind. bind
 * finds the children one by one in a fixed order, breaks out on the first one absent, and only
 * then builds the binding. Every field is therefore non-null whenever a binding exists. After
 * construction the instance holds only references; callers read the fields to set text or react to
 * the cards, and getRoot gives the view to attach or return from a fragment.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field, set once in the private constructor to the view bind found under the
   * matching id, and never reassigned.
   */
  @NonNull
  public final CardView addBlockCard;

  @NonNull
  public final CardView customDnsCard;

  @NonNull
  public final TextView descTv;

  /**
   * hd1 through hd4 and heading1 through heading4 are separate views with separate ids; the
   * binding does not relate them beyond holding both sets.
   */
  @NonNull
  public final TextView hd1;

  @NonNull
  public final TextView hd2;

  @NonNull
  public final TextView hd3;

  @NonNull
  public final TextView hd4;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView heading4;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final CardView networkIssueCard;

  /**
   * Found by id like the others, so it must be a descendant of rootView and not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView vpnCard;

  /**
   * Parameter order must match the argument order in bind's return; with this many views of the
   * same type, swapping two TextViews would still compile but wire the wrong view to a field.
   */
  private FragmentAdLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addBlockCard, @NonNull CardView customDnsCard, @NonNull TextView descTv,
      @NonNull TextView hd1, @NonNull TextView hd2, @NonNull TextView hd3, @NonNull TextView hd4,
      @NonNull TextView heading1, @NonNull TextView heading2, @NonNull TextView heading3,
      @NonNull TextView heading4, @NonNull TextView headingTv, @NonNull CardView networkIssueCard,
      @NonNull NestedScrollView scrollView, @NonNull CardView vpnCard) {
    this.rootView = rootView;
    this.addBlockCard = addBlockCard;
    this.customDnsCard = customDnsCard;
    this.descTv = descTv;
    this.hd1 = hd1;
    this.hd2 = hd2;
    this.hd3 = hd3;
    this.hd4 = hd4;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.heading3 = heading3;
    this.heading4 = heading4;
    this.headingTv = headingTv;
    this.networkIssueCard = networkIssueCard;
    this.scrollView = scrollView;
    this.vpnCard = vpnCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_ad_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The fifteen lookups run in this order, so the error reports the earliest missing id; if
      // both add_block_card and vpn_card are absent, only add_block_card is named.
      id = R.id.add_block_card;
      CardView addBlockCard = ViewBindings.findChildViewById(rootView, id);
      if (addBlockCard == null) {
        break missingId;
      }

      id = R.id.custom_dns_card;
      CardView customDnsCard = ViewBindings.findChildViewById(rootView, id);
      if (customDnsCard == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which is what lets the shared error path below
      // know which view failed.
      id = R.id.hd_1;
      TextView hd1 = ViewBindings.findChildViewById(rootView, id);
      if (hd1 == null) {
        break missingId;
      }

      id = R.id.hd_2;
      TextView hd2 = ViewBindings.findChildViewById(rootView, id);
      if (hd2 == null) {
        break missingId;
      }

      id = R.id.hd_3;
      TextView hd3 = ViewBindings.findChildViewById(rootView, id);
      if (hd3 == null) {
        break missingId;
      }

      id = R.id.hd_4;
      TextView hd4 = ViewBindings.findChildViewById(rootView, id);
      if (hd4 == null) {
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

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.network_issue_card;
      CardView networkIssueCard = ViewBindings.findChildViewById(rootView, id);
      if (networkIssueCard == null) {
        break missingId;
      }

      // A failure this late means every id before it, from add_block_card through
      // network_issue_card, was found.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vpn_card;
      CardView vpnCard = ViewBindings.findChildViewById(rootView, id);
      if (vpnCard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast then requires the root
      // to be a ConstraintLayout.
      return new FragmentAdLoadingBinding((ConstraintLayout) rootView, addBlockCard, customDnsCard,
          descTv, hd1, hd2, hd3, hd4, heading1, heading2, heading3, heading4, headingTv,
          networkIssueCard, scrollView, vpnCard);
    }
    // Example: if heading_3 is absent, id equals R.id.heading_3 at the break, and the exception
    // text ends with the package:id/heading_3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
