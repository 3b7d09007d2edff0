/*
 * Turns the fragment_dual_wallpaper layout into an object with one final field per required child
 * view, so callers reach views without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind is the single place that resolves the 22 child ids, checks each
 * for null and calls the private constructor. A caller that already holds an inflated tree can
 * call bind directly. Any absent id stops binding with an exception naming that id, so a returned
 * instance never holds a null view.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentDualWallpaperBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root it receives to that
     * class; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView heading1;

    @NonNull
    public final TextView headingTv;

    @NonNull
    public final TextView howUseTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CardView step1Card;

    @NonNull
    public final AppCompatImageView step1Iv;

    @NonNull
    public final Button step2Btn;

    @NonNull
    public final CardView step2Card;

    @NonNull
    public final TextView step2ClickDesc;

    @NonNull
    public final TextView step2ClickTv;

    @NonNull
    public final AppCompatImageView step2Iv;

    @NonNull
    public final Button step3Btn;

    @NonNull
    public final CardView step3Card;

    @NonNull
    public final TextView step3ClickDesc;

    @NonNull
    public final TextView step3ClickRepeatTv;

    @NonNull
    public final TextView step3ClickTv;

    @NonNull
    public final AppCompatImageView step3Iv;

    @NonNull
    public final Button step4Btn;

    @NonNull
    public final CardView step4Card4;

    @NonNull
    public final TextView step4ClickDesc;

    @NonNull
    public final TextView step4ClickTv;

    /**
     * Private, so instances come only from bind, after every argument has been looked up and
     * checked against null.
     */
    private FragmentDualWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
            @NonNull TextView heading1, @NonNull TextView headingTv, @NonNull TextView howUseTv,
            @NonNull NestedScrollView scrollView, @NonNull CardView step1Card,
            @NonNull AppCompatImageView step1Iv, @NonNull Button step2Btn, @NonNull CardView step2Card,
            @NonNull TextView step2ClickDesc, @NonNull TextView step2ClickTv,
            @NonNull AppCompatImageView step2Iv, @NonNull Button step3Btn, @NonNull CardView step3Card,
            @NonNull TextView step3ClickDesc, @NonNull TextView step3ClickRepeatTv,
            @NonNull TextView step3ClickTv, @NonNull AppCompatImageView step3Iv,
            @NonNull Button step4Btn, @NonNull CardView step4Card4, @NonNull TextView step4ClickDesc,
            @NonNull TextView step4ClickTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.heading1 = heading1;
        this.headingTv = headingTv;
        this.howUseTv = howUseTv;
        this.scrollView = scrollView;
        this.step1Card = step1Card;
        this.step1Iv = step1Iv;
        this.step2Btn = step2Btn;
        this.step2Card = step2Card;
        this.step2ClickDesc = step2ClickDesc;
        this.step2ClickTv = step2ClickTv;
        this.step2Iv = step2Iv;
        this.step3Btn = step3Btn;
        this.step3Card = step3Card;
        this.step3ClickDesc = step3ClickDesc;
        this.step3ClickRepeatTv = step3ClickRepeatTv;
        this.step3ClickTv = step3ClickTv;
        this.step3Iv = step3Iv;
        this.step4Btn = step4Btn;
        this.step4Card4 = step4Card4;
        this.step4ClickDesc = step4ClickDesc;
        this.step4ClickTv = step4ClickTv;
    }

    /**
     * Returns the exact view that bind received, so adding it to a parent or using it as a
     * screen's content uses the whole bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static FragmentDualWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false, so it returns the layout root rather than the
     * parent, and that root is what bind expects. Passing parent still lets the inflater build
     * layout params for the root from the parent's type. When attachment is asked for, addView
     * does it afterwards. With attachToParent true, parent must be non-null because addView is
     * called on it.
     */
    @NonNull
    public static FragmentDualWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dual_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDualWallpaperBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and names the view
        // that was not found.
        int id;
        // Each lookup below stores its id first, then searches the descendants of rootView. The
        // first null result leaves the block at once, so later ids are never looked up and the
        // report names only the earliest missing view in this order. Example: if desc_tv and
        // heading_1 are found but heading_tv is not, id still holds R.id.heading_tv when the break
        // happens.
        missingId: {
            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.heading_1;
            TextView heading1 = ViewBindings.findChildViewById(rootView, id);
            if (heading1 == null) {
                break missingId;
            }

            id = R.id.heading_tv;
            TextView headingTv = ViewBindings.findChildViewById(rootView, id);
            if (headingTv == null) {
                break missingId;
            }

            id = R.id.how_use_tv;
            TextView howUseTv = ViewBindings.findChildViewById(rootView, id);
            if (howUseTv == null) {
                break missingId;
            }

            // The result is assigned to a NestedScrollView, so the layout's element with this id
            // must be that class or the assignment fails with ClassCastException.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.step1_card;
            CardView step1Card = ViewBindings.findChildViewById(rootView, id);
            if (step1Card == null) {
                break missingId;
            }

            id = R.id.step1_iv;
            AppCompatImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
            if (step1Iv == null) {
                break missingId;
            }

            id = R.id.step2_btn;
            Button step2Btn = ViewBindings.findChildViewById(rootView, id);
            if (step2Btn == null) {
                break missingId;
            }

            id = R.id.step2_card;
            CardView step2Card = ViewBindings.findChildViewById(rootView, id);
            if (step2Card == null) {
                break missingId;
            }

            id = R.id.step2_click_desc;
            TextView step2ClickDesc = ViewBindings.findChildViewById(rootView, id);
            if (step2ClickDesc == null) {
                break missingId;
            }

            id = R.id.step2_click_tv;
            TextView step2ClickTv = ViewBindings.findChildViewById(rootView, id);
            if (step2ClickTv == null) {
                break missingId;
            }

            id = R.id.step2_iv;
            AppCompatImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
            if (step2Iv == null) {
                break missingId;
            }

            id = R.id.step3_btn;
            Button step3Btn = ViewBindings.findChildViewById(rootView, id);
            if (step3Btn == null) {
                break missingId;
            }

            id = R.id.step3_card;
            CardView step3Card = ViewBindings.findChildViewById(rootView, id);
            if (step3Card == null) {
                break missingId;
            }

            id = R.id.step3_click_desc;
            TextView step3ClickDesc = ViewBindings.findChildViewById(rootView, id);
            if (step3ClickDesc == null) {
                break missingId;
            }

            id = R.id.step3_click_repeat_tv;
            TextView step3ClickRepeatTv = ViewBindings.findChildViewById(rootView, id);
            if (step3ClickRepeatTv == null) {
                break missingId;
            }

            id = R.id.step3_click_tv;
            TextView step3ClickTv = ViewBindings.findChildViewById(rootView, id);
            if (step3ClickTv == null) {
                break missingId;
            }

            id = R.id.step3_iv;
            AppCompatImageView step3Iv = ViewBindings.findChildViewById(rootView, id);
            if (step3Iv == null) {
                break missingId;
            }

            id = R.id.step4_btn;
            Button step4Btn = ViewBindings.findChildViewById(rootView, id);
            if (step4Btn == null) {
                break missingId;
            }

            id = R.id.step4_card4;
            CardView step4Card4 = ViewBindings.findChildViewById(rootView, id);
            if (step4Card4 == null) {
                break missingId;
            }

            id = R.id.step4_click_desc;
            TextView step4ClickDesc = ViewBindings.findChildViewById(rootView, id);
            if (step4ClickDesc == null) {
                break missingId;
            }

            id = R.id.step4_click_tv;
            TextView step4ClickTv = ViewBindings.findChildViewById(rootView, id);
            if (step4ClickTv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast makes the root's class part of
            // the contract, so a root that is not a ConstraintLayout throws ClassCastException
            // here instead of returning.
            return new FragmentDualWallpaperBinding((ConstraintLayout) rootView, descTv, heading1,
                    headingTv, howUseTv, scrollView, step1Card, step1Iv, step2Btn, step2Card,
                    step2ClickDesc, step2ClickTv, step2Iv, step3Btn, step3Card, step3ClickDesc,
                    step3ClickRepeatTv, step3ClickTv, step3Iv, step4Btn, step4Card4, step4ClickDesc,
                    step4ClickTv);
        }
        // This String reuses the block label's name without conflict, since Java keeps labels
        // apart from variables. getResourceName turns the int id into package:type/entry text; for
        // the case traced above the name ends in id/heading_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, and callers that want to handle a layout lacking these
        // ids must catch NullPointerException specifically.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
