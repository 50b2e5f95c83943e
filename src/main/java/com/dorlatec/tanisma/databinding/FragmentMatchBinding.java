/*
 * Binds fragment_match: it finds fifteen required child views under a ConstraintLayout root. The
 * view under before_match is turned into its own nested LayoutBeforeMatchBinding, and that binding
 * is stored instead of the view. Both inflate overloads pass the root to bind, which calls the
 * private constructor only after every lookup and the nested bind have returned. When a lookup
 * here finds nothing, bind throws a NullPointerException naming that id.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlatec.tanisma.R;

/**
 * Binds fragment_match; beforeMatch is the binding of its included searching screen.
 */
public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Holds the binding returned by LayoutBeforeMatchBinding.bind, not the included view, so the
   * included views are reached through this object.
   */
  @NonNull
  public final LayoutBeforeMatchBinding beforeMatch;

  @NonNull
  public final LottieAnimationView bubbleLottie;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView matchChat;

  @NonNull
  public final ImageView matchClose;

  /**
   * A ConstraintLayout child of the root that has its own id. It is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout matchConstraintLayout;

  @NonNull
  public final ImageView matchLike;

  @NonNull
  public final ImageView matchProfile;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView userName;

  /**
   * The parameters follow the field order, with the nested binding in second place after back.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull LayoutBeforeMatchBinding beforeMatch, @NonNull LottieAnimationView bubbleLottie,
      @NonNull ImageView img, @NonNull ImageView img2,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView matchChat,
      @NonNull ImageView matchClose, @NonNull ConstraintLayout matchConstraintLayout,
      @NonNull ImageView matchLike, @NonNull ImageView matchProfile, @NonNull TextView textView14,
      @NonNull TextView userAge, @NonNull TextView userCity, @NonNull TextView userName) {
    this.rootView = rootView;
    this.back = back;
    this.beforeMatch = beforeMatch;
    this.bubbleLottie = bubbleLottie;
    this.img = img;
    this.img2 = img2;
    this.lottieAnimationView = lottieAnimationView;
    this.matchChat = matchChat;
    this.matchClose = matchClose;
    this.matchConstraintLayout = matchConstraintLayout;
    this.matchLike = matchLike;
    this.matchProfile = matchProfile;
    this.textView14 = textView14;
    this.userAge = userAge;
    this.userCity = userCity;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent only when attachToParent is true. In that
   * case parent must not be null.
   */
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order, from back to user_name. If match_like and user_city are both
    // absent, the error names match_like, because id is set before each search and the first null
    // breaks out.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.before_match;
      // Found as a plain View because only its existence is checked here. Its contents are bound
      // on the next step.
      View beforeMatch = ViewBindings.findChildViewById(rootView, id);
      if (beforeMatch == null) {
        break missingId;
      }
      // Runs only after the null check above. If this call throws, the exception comes straight
      // from it and skips the missingId message below, since only break reaches that code. id is
      // then reset to bubble_lottie, so ids from the nested layout never appear in this binding's
      // message.
      LayoutBeforeMatchBinding binding_beforeMatch = LayoutBeforeMatchBinding.bind(beforeMatch);

      id = R.id.bubble_lottie;
      // LottieAnimationView gets an implicit cast from the generic lookup. Any other view class
      // under bubble_lottie throws a ClassCastException here.
      LottieAnimationView bubbleLottie = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottie == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.match_chat;
      ImageView matchChat = ViewBindings.findChildViewById(rootView, id);
      if (matchChat == null) {
        break missingId;
      }

      id = R.id.match_close;
      ImageView matchClose = ViewBindings.findChildViewById(rootView, id);
      if (matchClose == null) {
        break missingId;
      }

      id = R.id.match_constraint_layout;
      ConstraintLayout matchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.match_like;
      ImageView matchLike = ViewBindings.findChildViewById(rootView, id);
      if (matchLike == null) {
        break missingId;
      }

      id = R.id.match_profile;
      ImageView matchProfile = ViewBindings.findChildViewById(rootView, id);
      if (matchProfile == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = ViewBindings.findChildViewById(rootView, id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Passes binding_beforeMatch rather than the raw view, so the beforeMatch field is typed to
      // the nested binding.
      return new FragmentMatchBinding((ConstraintLayout) rootView, back, binding_beforeMatch,
          bubbleLottie, img, img2, lottieAnimationView, matchChat, matchClose,
          matchConstraintLayout, matchLike, matchProfile, textView14, userAge, userCity, userName);
    }
    // Maps the id left by the last failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
