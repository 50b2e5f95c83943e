/*
 * Binds fragment_filter_list_dialog: it finds the RangeSeekBar, the clear and close views, the
 * filter button and the man and woman TextViews under a ConstraintLayout root. Both inflate
 * overloads hand their root to bind. bind builds the instance only after all six views are found,
 * and otherwise throws a NullPointerException naming the first absent id.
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

import rangeseekbar.RangeSeekBar;

/**
 * Binds the gender buttons, the age range and the actions of the filter sheet.
 */
public final class FragmentFilterListDialogBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RangeSeekBar from the rangeseekbar package. If the view under age_seekbar has another
   * class, bind throws a ClassCastException before it checks for null.
   */
  @NonNull
  public final RangeSeekBar ageSeekbar;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton filter;

  /**
   * man and woman are plain TextViews, so any selected state has to come from the calling code.
   */
  @NonNull
  public final TextView man;

  @NonNull
  public final TextView woman;

  private FragmentFilterListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSeekBar ageSeekbar, @NonNull TextView clear, @NonNull ImageView closeButton,
      @NonNull AppCompatButton filter, @NonNull TextView man, @NonNull TextView woman) {
    this.rootView = rootView;
    this.ageSeekbar = ageSeekbar;
    this.clear = clear;
    this.closeButton = closeButton;
    this.filter = filter;
    this.man = man;
    this.woman = woman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then attaches by hand only when attachToParent is true. In that
   * case parent must not be null.
   */
  @NonNull
  public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root for the final cast. Each child only has to exist somewhere
   * beneath that root.
   */
  @NonNull
  public static FragmentFilterListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go age_seekbar, clear, close_button, filter, man, woman. For example, if
    // close_button and woman are both absent, the message names close_button because the search
    // stops there.
    missingId: {
      id = R.id.age_seekbar;
      RangeSeekBar ageSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ageSeekbar == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.woman;
      TextView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      return new FragmentFilterListDialogBinding((ConstraintLayout) rootView, ageSeekbar, clear,
          closeButton, filter, man, woman);
    }
    // getResourceName maps the stored int id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
