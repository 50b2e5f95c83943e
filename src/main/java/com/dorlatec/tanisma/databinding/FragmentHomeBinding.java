/*
 * Binds fragment_home: it looks up ten required views under a ConstraintLayout root and holds them
 * in final public fields. These are an empty-state TextView, two LinearLayouts, two RecyclerViews
 * and five ImageViews. Both inflate overloads end in bind. bind builds the instance only if every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the top bar, the active users row and the profile list of fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * recyclerView and rvUsers are separate RecyclerViews with different ids, recycler_view and
   * rv_users, so each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvUsers;

  /**
   * topFilter, topMatch, topMessage, topVip and topWallet are all ImageViews and are looked up in
   * that order.
   */
  @NonNull
  public final ImageView topFilter;

  @NonNull
  public final ImageView topMatch;

  @NonNull
  public final ImageView topMessage;

  @NonNull
  public final ImageView topVip;

  @NonNull
  public final ImageView topWallet;

  @NonNull
  public final LinearLayout vipRoot;

  /**
   * Stores the eleven references that bind passes in, with the root first, in the same order as
   * the field declarations.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull LinearLayout messageLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvUsers, @NonNull ImageView topFilter, @NonNull ImageView topMatch,
      @NonNull ImageView topMessage, @NonNull ImageView topVip, @NonNull ImageView topWallet,
      @NonNull LinearLayout vipRoot) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.rvUsers = rvUsers;
    this.topFilter = topFilter;
    this.topMatch = topMatch;
    this.topMessage = topMessage;
    this.topVip = topVip;
    this.topWallet = topWallet;
    this.vipRoot = vipRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation. It is added to parent afterwards only when
   * attachToParent is true, and that requires parent to be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because the constructor call casts it.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // There are ten searches, run in alphabetical id order from empty_view to vip_root. If
    // rv_users and top_vip are both missing, the error names rv_users, because id is reassigned
    // just before each search and the first failure breaks out.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup adds an implicit cast to RecyclerView, so a different view type under
      // recycler_view throws a ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.top_filter;
      ImageView topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.top_match;
      ImageView topMatch = ViewBindings.findChildViewById(rootView, id);
      if (topMatch == null) {
        break missingId;
      }

      id = R.id.top_message;
      ImageView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      id = R.id.top_vip;
      ImageView topVip = ViewBindings.findChildViewById(rootView, id);
      if (topVip == null) {
        break missingId;
      }

      id = R.id.top_wallet;
      ImageView topWallet = ViewBindings.findChildViewById(rootView, id);
      if (topWallet == null) {
        break missingId;
      }

      id = R.id.vip_root;
      LinearLayout vipRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipRoot == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, emptyView, messageLayout,
          recyclerView, rvUsers, topFilter, topMatch, topMessage, topVip, topWallet, vipRoot);
    }
    // Turns the int id that failed into its resource name, which then forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
