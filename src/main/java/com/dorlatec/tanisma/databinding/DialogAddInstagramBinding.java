/*
 * Binds dialog_add_instagram: it finds the back, buy and textView7 views under a ConstraintLayout
 * root and keeps them in final fields. Both inflate overloads hand the inflated root to bind. If a
 * lookup fails, bind throws a NullPointerException that names the first absent id.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the name field of dialog_add_instagram, used for Instagram and Facebook names.
 */
public final class DialogAddInstagramBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton buy;

  /**
   * Here textView7 is an EditText. The buy-coin binding uses the same id as a TextView, because
   * each binding takes its field type from its own layout.
   */
  @NonNull
  public final EditText textView7;

  private DialogAddInstagramBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull AppCompatButton buy, @NonNull EditText textView7) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards only when asked. When attachToParent is true, parent
   * must not be null.
   */
  @NonNull
  public static DialogAddInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogAddInstagramBinding bind(@NonNull View rootView) {
    int id;
    // The order back, buy, textView7 decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.textView7;
      EditText textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new DialogAddInstagramBinding((ConstraintLayout) rootView, back, buy, textView7);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
