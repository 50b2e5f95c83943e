/*
 * Gives typed access to the views of the reset-password layout, built the same way as the other
 * bindings: inflate creates the tree from R.layout.activity_reset_password and passes it to bind.
 * bind resolves 21 child views by id in a fixed order and builds the binding through the private
 * constructor only if all of them are found. Otherwise it throws with the name of the first id
 * that was missing.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to ConstraintLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and never null, since the constructor is only reached
   * after all lookups succeed.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomIndicator;

  @NonNull
  public final EditText email;

  @NonNull
  public final CardView emailCardView;

  @NonNull
  public final ImageButton eye;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final AppCompatButton google;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText password;

  @NonNull
  public final FrameLayout passwordFrame;

  @NonNull
  public final MaskedEditText phone;

  /**
   * Typed as TextView in this layout, even though a field of the same name is a button in the
   * registration binding; code shared between screens cannot rely on it being a button.
   */
  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Guideline startBgVertical;

  @NonNull
  public final Guideline startLogoVertical;

  @NonNull
  public final Guideline startMainVertical;

  @NonNull
  public final CheckBox termCb;

  @NonNull
  public final LinearLayout termsRoot;

  @NonNull
  public final TextView termsText;

  /**
   * Arguments are positional and several share a type, for example the three Guidelines or the two
   * EditText fields. The call in bind must list them in this exact order, or views end up in the
   * wrong fields without any compile error.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull LinearLayout bottomIndicator, @NonNull EditText email,
      @NonNull CardView emailCardView, @NonNull ImageButton eye, @NonNull TextView forgetPassword,
      @NonNull AppCompatButton google, @NonNull ImageView imgAppLogo,
      @NonNull AppCompatButton login, @NonNull EditText password,
      @NonNull FrameLayout passwordFrame, @NonNull MaskedEditText phone, @NonNull TextView register,
      @NonNull TextView registerText, @NonNull NestedScrollView scrollRoot,
      @NonNull Guideline startBgVertical, @NonNull Guideline startLogoVertical,
      @NonNull Guideline startMainVertical, @NonNull CheckBox termCb,
      @NonNull LinearLayout termsRoot, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.back = back;
    this.bottomIndicator = bottomIndicator;
    this.email = email;
    this.emailCardView = emailCardView;
    this.eye = eye;
    this.forgetPassword = forgetPassword;
    this.google = google;
    this.imgAppLogo = imgAppLogo;
    this.login = login;
    this.password = password;
    this.passwordFrame = passwordFrame;
    this.phone = phone;
    this.register = register;
    this.registerText = registerText;
    this.scrollRoot = scrollRoot;
    this.startBgVertical = startBgVertical;
    this.startLogoVertical = startLogoVertical;
    this.startMainVertical = startMainVertical;
    this.termCb = termCb;
    this.termsRoot = termsRoot;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is attached on the next
    // step so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and leaves id set to the id that
    // was missing.
    missingId: {
      // Only the first missing id in this order is reported; for instance, if back is found but
      // email is missing, the message names email.
      id = R.id.back;
      // Returns null when no child view carries the id; a view of another class with this id
      // causes a ClassCastException at this assignment.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_indicator;
      LinearLayout bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_card_view;
      CardView emailCardView = ViewBindings.findChildViewById(rootView, id);
      if (emailCardView == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageButton eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.google;
      AppCompatButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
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

      id = R.id.password_frame;
      FrameLayout passwordFrame = ViewBindings.findChildViewById(rootView, id);
      if (passwordFrame == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.startBgVertical;
      Guideline startBgVertical = ViewBindings.findChildViewById(rootView, id);
      if (startBgVertical == null) {
        break missingId;
      }

      id = R.id.startLogoVertical;
      Guideline startLogoVertical = ViewBindings.findChildViewById(rootView, id);
      if (startLogoVertical == null) {
        break missingId;
      }

      id = R.id.startMainVertical;
      Guideline startMainVertical = ViewBindings.findChildViewById(rootView, id);
      if (startMainVertical == null) {
        break missingId;
      }

      id = R.id.term_cb;
      CheckBox termCb = ViewBindings.findChildViewById(rootView, id);
      if (termCb == null) {
        break missingId;
      }

      id = R.id.terms_root;
      LinearLayout termsRoot = ViewBindings.findChildViewById(rootView, id);
      if (termsRoot == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, and it fails only after all 21 lookups
      // have succeeded.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, back, bottomIndicator,
          email, emailCardView, eye, forgetPassword, google, imgAppLogo, login, password,
          passwordFrame, phone, register, registerText, scrollRoot, startBgVertical,
          startLogoVertical, startMainVertical, termCb, termsRoot, termsText);
    }
    // Resolves the failed id to a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind either returns a
    // complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
