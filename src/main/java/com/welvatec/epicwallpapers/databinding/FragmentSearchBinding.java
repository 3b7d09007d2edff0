/*
 * Inflates the fragment_search layout and holds final, typed references to its root
 * ConstraintLayout and to twelve views inside it. Callers get an instance from either inflate
 * overload, which builds the view tree and hands it to bind, or call bind on a tree that already
 * exists. bind resolves every ID before the private constructor runs, so an instance never carries
 * a null field. Callers share the bound views directly and reach the top of the tree through
 * getRoot.
 */
package com.welvatec.epicwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvatec.epicwallpapers.R;

/**
 * Instances cannot change once built: every field is final and set only in the private
 * constructor, and only bind calls that constructor.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newestTv;

  @NonNull
  public final TextView oldestTv;

  @NonNull
  public final TextView popularTv;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final RecyclerView tagRecyclerview;

  @NonNull
  public final LinearLayout topBtnsLayout;

  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView wallpaperRecyclerview;

  /**
   * Arguments arrive in the order bind passes them. Several share a type (three TextViews, three
   * RecyclerViews), so swapping two of them still compiles but binds the wrong views.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newestTv,
      @NonNull TextView oldestTv, @NonNull TextView popularTv, @NonNull ProgressBar prog,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatImageView searchBtn,
      @NonNull CardView searchCard, @NonNull AppCompatEditText searchEt,
      @NonNull RecyclerView tagRecyclerview, @NonNull LinearLayout topBtnsLayout, @NonNull View view,
      @NonNull RecyclerView wallpaperRecyclerview) {
    this.rootView = rootView;
    this.newestTv = newestTv;
    this.oldestTv = oldestTv;
    this.popularTv = popularTv;
    this.prog = prog;
    this.recyclerview = recyclerview;
    this.searchBtn = searchBtn;
    this.searchCard = searchCard;
    this.searchEt = searchEt;
    this.tagRecyclerview = tagRecyclerview;
    this.topBtnsLayout = topBtnsLayout;
    this.view = view;
    this.wallpaperRecyclerview = wallpaperRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The view is added by hand when attachToParent is true, and bind runs in both
   * cases. Passing attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required ID is looked up with findChildViewById, which returns null when no view under
   * rootView has it. The first null leaves the labeled block with id still holding that ID.
   * Lookups run in ID-name order, so if both search_btn and view are missing, the message names
   * search_btn. A view of the wrong class for its local fails with a ClassCastException at the
   * assignment. A root that is not a ConstraintLayout fails at the cast before the constructor
   * runs.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.newest_tv;
      TextView newestTv = ViewBindings.findChildViewById(rootView, id);
      if (newestTv == null) {
        break missingId;
      }

      id = R.id.oldest_tv;
      TextView oldestTv = ViewBindings.findChildViewById(rootView, id);
      if (oldestTv == null) {
        break missingId;
      }

      id = R.id.popular_tv;
      TextView popularTv = ViewBindings.findChildViewById(rootView, id);
      if (popularTv == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_card;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tag_recyclerview;
      RecyclerView tagRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_btns_layout;
      LinearLayout topBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBtnsLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wallpaper_recyclerview;
      RecyclerView wallpaperRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperRecyclerview == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, newestTv, oldestTv, popularTv,
          prog, recyclerview, searchBtn, searchCard, searchEt, tagRecyclerview, topBtnsLayout, view,
          wallpaperRecyclerview);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, for example one ending in id/search_et, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
