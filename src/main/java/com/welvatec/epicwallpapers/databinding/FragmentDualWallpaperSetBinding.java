/*
 * Binds the fragment_dual_wallpaper_set layout the same way: inflate builds the view tree, bind
 * resolves 20 required descendants by id, and the private constructor stores them in final fields
 * behind a LinearLayout root. One entry differs: an included sub-layout is found as a plain View
 * and wrapped in its own binding class before storage, so that field holds a nested binding rather
 * than a view. A missing id ends bind with a NullPointerException naming it, so every field of a
 * returned instance is set.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

public final class FragmentDualWallpaperSetBinding implements ViewBinding {
    /**
     * Private and typed LinearLayout because bind casts the given root to that class; getRoot is
     * the only way to reach it.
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
    public final ImageView homeWp;

    @NonNull
    public final ImageView lockWp;

    /**
     * Holds the nested binding built from the view with id login_view, not that view itself.
     */
    @NonNull
    public final CustomUserNoLoginBinding loginView;

    @NonNull
    public final ProgressBar prog1;

    @NonNull
    public final ProgressBar prog2;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button thumbnail1Button;

    @NonNull
    public final Button thumbnail2Button;

    /**
     * Private; called only from bind once every lookup has passed its null check.
     */
    private FragmentDualWallpaperSetBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backButton, @NonNull Button btnApplyWp,
            @NonNull LinearLayout card1, @NonNull LinearLayout card2, @NonNull LinearLayout card3,
            @NonNull TextView heading1, @NonNull TextView heading2, @NonNull TextView heading3,
            @NonNull TextView heading4, @NonNull TextView heading5, @NonNull TextView heading6,
            @NonNull TextView heading7, @NonNull ImageView homeWp, @NonNull ImageView lockWp,
            @NonNull CustomUserNoLoginBinding loginView, @NonNull ProgressBar prog1,
            @NonNull ProgressBar prog2, @NonNull ScrollView scrollView,
            @NonNull Button thumbnail1Button, @NonNull Button thumbnail2Button) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnApplyWp = btnApplyWp;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.heading4 = heading4;
        this.heading5 = heading5;
        this.heading6 = heading6;
        this.heading7 = heading7;
        this.homeWp = homeWp;
        this.lockWp = lockWp;
        this.loginView = loginView;
        this.prog1 = prog1;
        this.prog2 = prog2;
        this.scrollView = scrollView;
        this.thumbnail1Button = thumbnail1Button;
        this.thumbnail2Button = thumbnail2Button;
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentDualWallpaperSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so the inflater returns the layout root for bind. A given
     * parent still shapes the root's layout params, and attaching is done afterwards by addView,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentDualWallpaperSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dual_wallpaper_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDualWallpaperSetBinding bind(@NonNull View rootView) {
        // Declared before the label so the id being looked up is still known after a break.
        int id;
        // Lookups run in the order below, and each first stores its id. The first descendant not
        // found breaks out, so only the earliest missing id is reported. Example: if back_button
        // and btnApplyWp exist but card1 does not, id is R.id.card1 at the break and later ids are
        // never searched.
        missingId: {
            id = R.id.back_button;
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

            id = R.id.home_wp;
            ImageView homeWp = ViewBindings.findChildViewById(rootView, id);
            if (homeWp == null) {
                break missingId;
            }

            id = R.id.lock_wp;
            ImageView lockWp = ViewBindings.findChildViewById(rootView, id);
            if (lockWp == null) {
                break missingId;
            }

            id = R.id.login_view;
            // The included layout is fetched as a plain View because only its root is needed here.
            // Its null check runs before the nested bind call, so that call is never handed null.
            View loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }
            // The nested binding, not the found view, is what gets stored; if this call throws,
            // prog1 and the later ids are never searched.
            CustomUserNoLoginBinding binding_loginView = CustomUserNoLoginBinding.bind(loginView);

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

            // The same R.id.scroll_view constant is read as a NestedScrollView in the other
            // binding. Here the element must be a plain ScrollView, or the assignment fails with
            // ClassCastException.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.thumbnail_1_button;
            Button thumbnail1Button = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail1Button == null) {
                break missingId;
            }

            id = R.id.thumbnail_2_button;
            Button thumbnail2Button = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail2Button == null) {
                break missingId;
            }

            // Reached only after all 20 lookups succeed. The LinearLayout cast throws
            // ClassCastException if the layout root is another class.
            return new FragmentDualWallpaperSetBinding((LinearLayout) rootView, backButton,
                    btnApplyWp, card1, card2, card3, heading1, heading2, heading3, heading4, heading5,
                    heading6, heading7, homeWp, lockWp, binding_loginView, prog1, prog2, scrollView,
                    thumbnail1Button, thumbnail2Button);
        }
        // The local String shares the label's name without clashing, since labels live apart from
        // variables. getResourceName gives package:type/entry text, so the example above reports a
        // name ending in id/card1.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned here, so a caller guarding against a layout without these ids must
        // catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
