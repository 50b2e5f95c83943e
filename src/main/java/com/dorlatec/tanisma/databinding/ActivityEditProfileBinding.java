/*
 * Binds the activity_edit_profile layout: twenty-two child views plus a ConstraintLayout root are
 * held in final fields. Both inflate overloads build the view tree, then call bind on its root.
 * bind resolves every child by id, stopping at the first one it cannot find. It then either
 * constructs the binding with all references or throws naming the missing id. Nothing is looked up
 * after construction; fields point at the views found during bind.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Final and immutable once built: every field is assigned exactly once in the constructor.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the layout; femaleLayout and maleLayout are also ConstraintLayouts, but only this root
   * is cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImage;

  @NonNull
  public final ImageButton back;

  /**
   * Typed as FrameLayout in both the field and its lookup in bind, so the view with this id must
   * be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout cardView5;

  /**
   * city and genderSpinner are both AppCompatSpinner, and each is checked against that type when
   * bind assigns it.
   */
  @NonNull
  public final AppCompatSpinner city;

  @NonNull
  public final AppCompatButton date;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageButton eye;

  @NonNull
  public final ImageButton eye2;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final ConstraintLayout femaleLayout;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final ConstraintLayout maleLayout;

  @NonNull
  public final CardView man;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final RelativeLayout tabBarRlt;

  @NonNull
  public final CardView woman;

  /**
   * Takes the root and all twenty-two children in the same order bind supplies them; adding a view
   * means extending this list, the fields and bind together.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImage, @NonNull ImageButton back, @NonNull FrameLayout cardView5,
      @NonNull AppCompatSpinner city, @NonNull AppCompatButton date, @NonNull ImageView editProfile,
      @NonNull ImageButton eye, @NonNull ImageButton eye2, @NonNull ImageView femaleIcon,
      @NonNull ConstraintLayout femaleLayout, @NonNull AppCompatSpinner genderSpinner,
      @NonNull ImageView imageView2, @NonNull ImageView maleIcon,
      @NonNull ConstraintLayout maleLayout, @NonNull CardView man, @NonNull EditText name,
      @NonNull EditText password, @NonNull AppCompatButton register,
      @NonNull TextView registerText, @NonNull EditText repeatPassword,
      @NonNull RelativeLayout tabBarRlt, @NonNull CardView woman) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.back = back;
    this.cardView5 = cardView5;
    this.city = city;
    this.date = date;
    this.editProfile = editProfile;
    this.eye = eye;
    this.eye2 = eye2;
    this.femaleIcon = femaleIcon;
    this.femaleLayout = femaleLayout;
    this.genderSpinner = genderSpinner;
    this.imageView2 = imageView2;
    this.maleIcon = maleIcon;
    this.maleLayout = maleLayout;
    this.man = man;
    this.name = name;
    this.password = password;
    this.register = register;
    this.registerText = registerText;
    this.repeatPassword = repeatPassword;
    this.tabBarRlt = tabBarRlt;
    this.woman = woman;
  }

  /**
   * Returns the ConstraintLayout root so it can be used without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; no layout params come from a container.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root and not the
    // parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Manual attachment after inflation; attachToParent true calls addView on parent, so parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup is left to bind, so inflate and bind fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The id variable is updated before each search, so on any break it identifies the view that
    // could not be found. Later lookups are skipped, so a layout missing both name and password
    // reports only name.
    missingId: {
      // The ids here use several naming styles (addImage, edit_profile, tabBar_rlt); each field
      // name is the id in camel case, e.g. edit_profile gives editProfile.
      id = R.id.addImage;
      ImageButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView5;
      FrameLayout cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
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

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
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

      id = R.id.gender_spinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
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

      // The id tabBar_rlt maps to the field tabBarRlt, while the other two binding classes use
      // tab_rlt and tabRlt, so these names are not interchangeable.
      id = R.id.tabBar_rlt;
      RelativeLayout tabBarRlt = ViewBindings.findChildViewById(rootView, id);
      if (tabBarRlt == null) {
        break missingId;
      }

      id = R.id.woman;
      CardView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, addImage, back, cardView5,
          city, date, editProfile, eye, eye2, femaleIcon, femaleLayout, genderSpinner, imageView2,
          maleIcon, maleLayout, man, name, password, register, registerText, repeatPassword,
          tabBarRlt, woman);
    }
    // Turns the failed numeric id into its package:type/entry name, e.g. a missing woman view
    // gives a name ending in id/woman.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name instead of a null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
