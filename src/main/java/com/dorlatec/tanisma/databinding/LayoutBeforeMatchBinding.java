/*
 * Binds layout_before_match's ConstraintLayout root with its button, its logo image and a text
 * view. The inflate overloads create the tree and call bind. bind can also be called directly on a
 * view tree that already exists, such as a copy of this layout placed inside another layout. bind
 * finds match_btn, match_logo and match_search in that order, and throws naming the first one
 * missing.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the searching screen that fragment_match includes as before_match.
 */
public final class LayoutBeforeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton matchBtn;

  @NonNull
  public final ImageView matchLogo;

  @NonNull
  public final TextView matchSearch;

  /**
   * The constructor is private so every binding has passed the lookups in bind.
   */
  private LayoutBeforeMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton matchBtn, @NonNull ImageView matchLogo,
      @NonNull TextView matchSearch) {
    this.rootView = rootView;
    this.matchBtn = matchBtn;
    this.matchLogo = matchLogo;
    this.matchSearch = matchSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeforeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeforeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so the result is the layout root that bind casts, never the
    // parent.
    View root = inflater.inflate(R.layout.layout_before_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeforeMatchBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so an
    // id on the root view would not be found.
    missingId: {
      id = R.id.match_btn;
      AppCompatButton matchBtn = ViewBindings.findChildViewById(rootView, id);
      if (matchBtn == null) {
        break missingId;
      }

      id = R.id.match_logo;
      ImageView matchLogo = ViewBindings.findChildViewById(rootView, id);
      if (matchLogo == null) {
        break missingId;
      }

      id = R.id.match_search;
      TextView matchSearch = ViewBindings.findChildViewById(rootView, id);
      if (matchSearch == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new LayoutBeforeMatchBinding((ConstraintLayout) rootView, matchBtn, matchLogo,
          matchSearch);
    }
    // Reached only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
