/*
 * Exposes the views of activity_login as final fields on one object: a MaskedEditText for the
 * phone, an EditText for the password, the login button and two TextViews. inflate inflates the
 * layout and always goes through bind. bind finds forget_password, login, password, phone and
 * register in that order and throws at the first one it cannot find. The top view, reached through
 * getRoot, is cast to ConstraintLayout.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * Binds every view with an id in activity_login to a non-null field.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText password;

  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final TextView register;

  /**
   * Private, so every instance comes from bind with all five views checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPassword, @NonNull AppCompatButton login, @NonNull EditText password,
      @NonNull MaskedEditText phone, @NonNull TextView register) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.register = register;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target. When attachToParent is true, the addView
    // below does it instead, and a null parent then fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // With forget_password and login present but password missing, phone and register are never
    // looked up, and the message names password.
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      // MaskedEditText comes from the maskededittext library. The view at this id must be of that
      // class, or the assignment throws ClassCastException.
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, forgetPassword, login, password,
          phone, register);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
