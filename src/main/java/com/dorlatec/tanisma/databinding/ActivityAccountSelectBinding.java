/*
 * Maps the activity_account_select layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up each id and hands the views to the private constructor. bind
 * checks the ids in a fixed order and stops at the first absent one, so a binding exists only when
 * all five views were found.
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

import com.dorlatec.tanisma.R;

/**
 * Binds every view with an id in activity_account_select to a non-null field.
 */
public final class ActivityAccountSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton google;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termsContainer;

  /**
   * Private, so bind is the only way to build one, and each field is set exactly once to a view
   * that bind has checked for null.
   */
  private ActivityAccountSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton google, @NonNull AppCompatButton login,
      @NonNull AppCompatButton register, @NonNull TextView terms,
      @NonNull LinearLayout termsContainer) {
    this.rootView = rootView;
    this.google = google;
    this.login = login;
    this.register = register;
    this.terms = terms;
    this.termsContainer = termsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent, if given, only supplies layout parameters. The
    // view is added by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view.
    // With google present and both login and terms missing, the error names login.
    missingId: {
      id = R.id.google;
      AppCompatButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_container;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityAccountSelectBinding((ConstraintLayout) rootView, google, login, register,
          terms, termsContainer);
    }
    // getResourceName returns the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
