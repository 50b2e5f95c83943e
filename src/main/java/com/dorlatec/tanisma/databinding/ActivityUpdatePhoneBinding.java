/*
 * Looks up the eight required child views of activity_update_phone once and keeps them in final
 * public fields, so callers can reach them without searching by id again. Each inflate overload
 * inflates the layout and then calls bind, and bind is the only caller of the private constructor.
 * When a view is missing, bind stops with a NullPointerException that names its resource, so no
 * instance is ever built with a null field.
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
import com.vicmikhailau.maskededittext.MaskedEditText;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binds every view with an id in activity_update_phone to a non-null field.
 */
public final class ActivityUpdatePhoneBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a ConstraintLayout, so callers do not need to cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final TextView restart;

  @NonNull
  public final AppCompatButton send2;

  @NonNull
  public final TextView timeLabel;

  /**
   * Only stores references. bind has already checked every argument for null before calling this.
   */
  private ActivityUpdatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout otpContainer, @NonNull OtpTextView otpView,
      @NonNull MaskedEditText phone, @NonNull AppCompatButton register,
      @NonNull LinearLayout registerContainer, @NonNull TextView restart,
      @NonNull AppCompatButton send2, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.phone = phone;
    this.register = register;
    this.registerContainer = registerContainer;
    this.restart = restart;
    this.send2 = send2;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * params. The root is then added by hand if requested. When attachToParent is true, parent must
   * not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that holds these ids, for example a root that was inflated elsewhere. That
   * root must be a ConstraintLayout, or the cast in the final return throws a ClassCastException.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so a break leaves id holding the first
    // missing id in this order. For example, if otp_view and phone are both absent, the search
    // stops after otpContainer and the message names otp_view.
    missingId: {
      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_container;
      LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.send2;
      AppCompatButton send2 = ViewBindings.findChildViewById(rootView, id);
      if (send2 == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new ActivityUpdatePhoneBinding((ConstraintLayout) rootView, otpContainer, otpView,
          phone, register, registerContainer, restart, send2, timeLabel);
    }
    // Turns the numeric id into its resource name for the message. Java allows the label and this
    // local variable to share the name missingId because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
