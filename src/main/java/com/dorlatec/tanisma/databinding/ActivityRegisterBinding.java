/*
 * Holds typed references to the views of the registration screen's layout, so callers can reach
 * each widget without doing their own id lookups. The usual path is inflate, which builds the tree
 * from R.layout.activity_register and passes its root to bind; bind can also be called directly on
 * a tree inflated elsewhere. bind looks up 42 views by id, one at a time, and calls the private
 * constructor only when every lookup has succeeded. If any view is missing, no binding is created
 * and bind throws, naming the first id that was not found.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null, because bind only reaches the constructor
   * after each lookup has returned a view; callers need no null checks on them.
   */
  @NonNull
  public final CheckBox ageCb;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomIndicator;

  @NonNull
  public final AppCompatSpinner city;

  @NonNull
  public final AppCompatButton date;

  @NonNull
  public final ImageButton eye;

  @NonNull
  public final ImageButton eye2;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final ConstraintLayout femaleLayout;

  @NonNull
  public final AppCompatButton google;

  @NonNull
  public final LinearLayout googleFrame;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final ConstraintLayout maleLayout;

  @NonNull
  public final CardView man;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * OtpTextView and the MaskedEditText below come from third-party libraries, so the layout must
   * declare exactly these classes for the typed lookups in bind to succeed.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final EditText password;

  @NonNull
  public final FrameLayout passwordFrame;

  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final CardView profileImageCardView;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final CardView registerCardView;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final TextView restart;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final AppCompatButton send2;

  /**
   * These three Guideline fields are ConstraintLayout positioning helpers that are not drawn; they
   * are bound like any other view and must still exist in the layout.
   */
  @NonNull
  public final Guideline startBgVertical;

  @NonNull
  public final Guideline startLogoVertical;

  @NonNull
  public final Guideline startMainVertical;

  @NonNull
  public final CheckBox termCb;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final LinearLayout termsRoot;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final CardView woman;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, so a change to
   * the field list must keep this signature and the call in bind in the same order. Swapping two
   * views of the same type, such as eye and eye2, would still compile but would bind the wrong
   * widgets.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ageCb,
      @NonNull TextView ageText, @NonNull ImageButton back, @NonNull LinearLayout bottomIndicator,
      @NonNull AppCompatSpinner city, @NonNull AppCompatButton date, @NonNull ImageButton eye,
      @NonNull ImageButton eye2, @NonNull ImageView femaleIcon,
      @NonNull ConstraintLayout femaleLayout, @NonNull AppCompatButton google,
      @NonNull LinearLayout googleFrame, @NonNull ImageView maleIcon,
      @NonNull ConstraintLayout maleLayout, @NonNull CardView man, @NonNull EditText name,
      @NonNull LinearLayout otpContainer, @NonNull OtpTextView otpView, @NonNull EditText password,
      @NonNull FrameLayout passwordFrame, @NonNull MaskedEditText phone,
      @NonNull CardView profileImageCardView, @NonNull AppCompatButton register,
      @NonNull CardView registerCardView, @NonNull LinearLayout registerContainer,
      @NonNull TextView registerText, @NonNull EditText repeatPassword, @NonNull TextView restart,
      @NonNull NestedScrollView scrollRoot, @NonNull AppCompatButton send2,
      @NonNull Guideline startBgVertical, @NonNull Guideline startLogoVertical,
      @NonNull Guideline startMainVertical, @NonNull CheckBox termCb, @NonNull TextView terms,
      @NonNull LinearLayout termsContainer, @NonNull LinearLayout termsRoot,
      @NonNull TextView termsText, @NonNull TextView textView4, @NonNull TextView timeLabel,
      @NonNull ShapeableImageView userImage, @NonNull CardView woman) {
    this.rootView = rootView;
    this.ageCb = ageCb;
    this.ageText = ageText;
    this.back = back;
    this.bottomIndicator = bottomIndicator;
    this.city = city;
    this.date = date;
    this.eye = eye;
    this.eye2 = eye2;
    this.femaleIcon = femaleIcon;
    this.femaleLayout = femaleLayout;
    this.google = google;
    this.googleFrame = googleFrame;
    this.maleIcon = maleIcon;
    this.maleLayout = maleLayout;
    this.man = man;
    this.name = name;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.password = password;
    this.passwordFrame = passwordFrame;
    this.phone = phone;
    this.profileImageCardView = profileImageCardView;
    this.register = register;
    this.registerCardView = registerCardView;
    this.registerContainer = registerContainer;
    this.registerText = registerText;
    this.repeatPassword = repeatPassword;
    this.restart = restart;
    this.scrollRoot = scrollRoot;
    this.send2 = send2;
    this.startBgVertical = startBgVertical;
    this.startLogoVertical = startLogoVertical;
    this.startMainVertical = startMainVertical;
    this.termCb = termCb;
    this.terms = terms;
    this.termsContainer = termsContainer;
    this.termsRoot = termsRoot;
    this.termsText = termsText;
    this.textView4 = textView4;
    this.timeLabel = timeLabel;
    this.userImage = userImage;
    this.woman = woman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object that bind received and cast, that is, the root of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so no parent layout params are applied and the view is left
    // detached for the caller to place, for example as a whole screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it is used only to build matching layout
    // params. Attaching is done separately below, so that the value bound is the layout's own root
    // rather than the parent, which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null because
      // it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw below. id still holds the id whose lookup failed.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported. If age_cb is
      // found but age_text is not, the error names age_text, and any later missing ids go
      // unreported.
      id = R.id.age_cb;
      // findChildViewById searches the root's child views and returns null when nothing carries
      // the id. The result is typed by assignment, so an id placed on a view of a different class
      // fails here with a ClassCastException rather than a null.
      CheckBox ageCb = ViewBindings.findChildViewById(rootView, id);
      if (ageCb == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_indicator;
      LinearLayout bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatSpinner city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatButton date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageButton eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.eye2;
      ImageButton eye2 = ViewBindings.findChildViewById(rootView, id);
      if (eye2 == null) {
        break missingId;
      }

      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.female_layout;
      ConstraintLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.google;
      AppCompatButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.google_frame;
      LinearLayout googleFrame = ViewBindings.findChildViewById(rootView, id);
      if (googleFrame == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_layout;
      ConstraintLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.man;
      CardView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      // Matched against the same id in the layout, and must be the library's OtpTextView class or
      // the typed assignment fails.
      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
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

      id = R.id.profile_image_card_view;
      CardView profileImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCardView == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_card_view;
      CardView registerCardView = ViewBindings.findChildViewById(rootView, id);
      if (registerCardView == null) {
        break missingId;
      }

      id = R.id.register_container;
      LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.send2;
      AppCompatButton send2 = ViewBindings.findChildViewById(rootView, id);
      if (send2 == null) {
        break missingId;
      }

      // Guideline ids are written in camelCase in the layout, so they are looked up by exactly
      // those names.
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.woman;
      CardView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, even though every child view was found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ageCb, ageText, back,
          bottomIndicator, city, date, eye, eye2, femaleIcon, femaleLayout, google, googleFrame,
          maleIcon, maleLayout, man, name, otpContainer, otpView, password, passwordFrame, phone,
          profileImageCardView, register, registerCardView, registerContainer, registerText,
          repeatPassword, restart, scrollRoot, send2, startBgVertical, startLogoVertical,
          startMainVertical, termCb, terms, termsContainer, termsRoot, termsText, textView4,
          timeLabel, userImage, woman);
    }
    // Turns the failed id into its full resource name, of the form package:id/entry. For example,
    // if otp_view is absent, id is R.id.otp_view here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so inflate and direct
    // callers either get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
