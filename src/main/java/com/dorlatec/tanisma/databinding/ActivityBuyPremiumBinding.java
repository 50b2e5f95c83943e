/*
 * Holds typed references to the views of the activity_buy_premium layout, so callers reach them as
 * fields instead of looking each one up. Either inflate method builds the view tree and hands its
 * root to bind. bind finds all sixteen child views by id and passes them, with the root, to the
 * private constructor. An instance only exists once every view has been found, because bind throws
 * before construction, so each field stays non-null for the object's lifetime.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlatec.tanisma.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityBuyPremiumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomIndicator;

  @NonNull
  public final AppCompatButton buy;

  @NonNull
  public final TextView cancelDesc;

  @NonNull
  public final TextView cancelSubscription;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView profileBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ViewPager2 rvSlider;

  @NonNull
  public final RelativeLayout tabRlt;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipLogo;

  @NonNull
  public final LinearLayout vipSlider;

  @NonNull
  public final RelativeLayout vipTitle;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references it is
   * given and checks nothing, relying on bind having found each one.
   */
  private ActivityBuyPremiumBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottomIndicator, @NonNull AppCompatButton buy,
      @NonNull TextView cancelDesc, @NonNull TextView cancelSubscription,
      @NonNull LinearLayout footerLayout, @NonNull IndicatorView indicatorView,
      @NonNull ImageView profileBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView registerText, @NonNull ViewPager2 rvSlider, @NonNull RelativeLayout tabRlt,
      @NonNull TextView vipDesc, @NonNull ImageView vipLogo, @NonNull LinearLayout vipSlider,
      @NonNull RelativeLayout vipTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomIndicator = bottomIndicator;
    this.buy = buy;
    this.cancelDesc = cancelDesc;
    this.cancelSubscription = cancelSubscription;
    this.footerLayout = footerLayout;
    this.indicatorView = indicatorView;
    this.profileBg = profileBg;
    this.recyclerView = recyclerView;
    this.registerText = registerText;
    this.rvSlider = rvSlider;
    this.tabRlt = tabRlt;
    this.vipDesc = vipDesc;
    this.vipLogo = vipLogo;
    this.vipSlider = vipSlider;
    this.vipTitle = vipTitle;
  }

  /**
   * Returns the stored root typed as NestedScrollView, narrower than the View the interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the layout's own root, and bind needs that root; parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_buy_premium, parent, false);
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPremiumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that failed. Lookups run in a fixed order and only the first missing view is reported: if
    // back is found but bottom_indicator is not, the later ids are never tried.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic and takes its type from the assignment, so a view with this
      // id but of another class fails with ClassCastException rather than a break.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_indicator;
      LinearLayout bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cancel_desc;
      TextView cancelDesc = ViewBindings.findChildViewById(rootView, id);
      if (cancelDesc == null) {
        break missingId;
      }

      id = R.id.cancel_subscription;
      TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.profile_bg;
      ImageView profileBg = ViewBindings.findChildViewById(rootView, id);
      if (profileBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.rv_slider;
      ViewPager2 rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      id = R.id.tab_rlt;
      RelativeLayout tabRlt = ViewBindings.findChildViewById(rootView, id);
      if (tabRlt == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      ImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.vip_slider;
      LinearLayout vipSlider = ViewBindings.findChildViewById(rootView, id);
      if (vipSlider == null) {
        break missingId;
      }

      id = R.id.vip_title;
      RelativeLayout vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityBuyPremiumBinding((NestedScrollView) rootView, back, bottomIndicator, buy,
          cancelDesc, cancelSubscription, footerLayout, indicatorView, profileBg, recyclerView,
          registerText, rvSlider, tabRlt, vipDesc, vipLogo, vipSlider, vipTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing buy view
    // is reported by a name ending in id/buy rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
