/*
 * Binds activity_main: a ViewPager, a badge TextView, the LinearLayouts l0 to l3 and four
 * ImageViews. inflate creates the tree and calls bind. bind checks the ten ids in the order listed
 * and passes them to the private constructor when all of them exist. A single missing id aborts
 * the whole bind with an exception naming it, so a returned binding always holds every view.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlatec.tanisma.R;

/**
 * Binds the view pager and the bottom bar of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final LinearLayout l0;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final ImageView menuItem0;

  @NonNull
  public final ImageView menuItem1;

  @NonNull
  public final ImageView menuItem13;

  @NonNull
  public final ImageView menuItem2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the ten views in the same order bind finds them; every argument is non-null because bind
   * stops at the first null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull LinearLayout l0, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull ImageView menuItem0, @NonNull ImageView menuItem1,
      @NonNull ImageView menuItem13, @NonNull ImageView menuItem2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.badge = badge;
    this.l0 = l0;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.menuItem0 = menuItem0;
    this.menuItem1 = menuItem1;
    this.menuItem13 = menuItem13;
    this.menuItem2 = menuItem2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that a null parent works. With attachToParent true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order shown, where menu_item_13 comes before menu_item_2. If both are
    // missing, the message names menu_item_13.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.menu_item_0;
      ImageView menuItem0 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem0 == null) {
        break missingId;
      }

      id = R.id.menu_item_1;
      ImageView menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = R.id.menu_item_13;
      // The field name keeps the id's number, so the four ImageView fields are menuItem0,
      // menuItem1, menuItem13 and menuItem2.
      ImageView menuItem13 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem13 == null) {
        break missingId;
      }

      id = R.id.menu_item_2;
      ImageView menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the older androidx ViewPager, not the ViewPager2 used by the intro binding; a view
      // of another class here throws ClassCastException on assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another top view type throws here.
      return new ActivityMainBinding((ConstraintLayout) rootView, badge, l0, l1, l2, l3, menuItem0,
          menuItem1, menuItem13, menuItem2, viewPager);
    }
    // id still holds the lookup that returned null, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
