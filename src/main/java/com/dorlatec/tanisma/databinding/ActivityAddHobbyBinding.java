/*
 * Turns the activity_add_hobby layout into a typed holder for its back, cancel and next buttons
 * and its RecyclerView. inflate creates the views and calls bind. bind finds the four ids one
 * after another and either passes them to the private constructor or throws for the first absent
 * one.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the hobby list and its buttons in activity_add_hobby.
 */
public final class ActivityAddHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddHobbyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton next,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.next = next;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_hobby, parent, false);
    if (attachToParent) {
      // Added by hand after inflating with attach false; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHobbyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back, cancel, next, recycler_view. If only recycler_view is absent, the
    // first three succeed and the exception names recycler_view.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A top view that is not a ConstraintLayout fails this cast with ClassCastException, not
      // with the missing-view error.
      return new ActivityAddHobbyBinding((ConstraintLayout) rootView, back, cancel, next,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
