/*
 * Binds activity_intro to six typed fields: two TextViews, a ViewPager2, an IndicatorView from the
 * zhpan library, a LinearLayout and a button. inflate creates the layout and hands the root to
 * bind. bind looks each id up in a fixed order and builds the object through the private
 * constructor only if every id is there. The first missing id stops the lookup and becomes an
 * exception carrying that id's resource name.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlatec.tanisma.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binds every view with an id in activity_intro to a non-null field.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final ViewPager2 rvSlider;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull IndicatorView indicatorView, @NonNull LinearLayout linearLayout5,
      @NonNull AppCompatButton next, @NonNull ViewPager2 rvSlider, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.indicatorView = indicatorView;
    this.linearLayout5 = linearLayout5;
    this.next = next;
    this.rvSlider = rvSlider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a null parent is allowed. A non-null parent still gives
    // the root its layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // The order is desc, indicator_view, linearLayout5, next, rv_slider, title. If indicator_view
    // and title are both missing, the message names indicator_view, because the search stops
    // there.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // This id is spelled linearLayout5 in R, unlike the snake-case ids around it, and the lookup
      // uses it exactly as declared.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rv_slider;
      // The result is assigned as ViewPager2, so a view of another class under rv_slider throws
      // ClassCastException here rather than taking the missing-id path.
      ViewPager2 rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout; if the layout's root has another type, this cast
      // throws.
      return new ActivityIntroBinding((ConstraintLayout) rootView, desc, indicatorView,
          linearLayout5, next, rvSlider, title);
    }
    // Only reached by a break, so id names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
