/*
 * Holds typed references to the views of the fragment_profile layout so callers can reach each one
 * without repeated lookups. A caller gets an instance either from inflate, which inflates the
 * layout and hands the new root to bind, or from bind directly with a view tree it already has.
 * bind resolves every required id under the root in a fixed order. It then either builds the
 * binding through the private constructor or throws on the first id it cannot find. After that the
 * fields never change, and getRoot returns the same ConstraintLayout each time.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlatec.tanisma.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding always points at
 * the views of the one tree it was built from; a new inflate or bind call is needed for a new
 * tree.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot; bind fills it with the passed
   * root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout audioCall;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ConstraintLayout bioDescRelative;

  @NonNull
  public final LinearLayout bioFrame;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The three Guideline fields are ConstraintLayout helpers; they are looked up like the other
   * views, and bind fails if any one of them is absent.
   */
  @NonNull
  public final Guideline centerFbGuide;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final Guideline centerInsGuide;

  @NonNull
  public final FrameLayout customVipFrame;

  @NonNull
  public final LinearLayout customVipLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ViewSwitcher descSwicther;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final LinearLayout editDescRlt;

  @NonNull
  public final LinearLayout editHobbies;

  @NonNull
  public final ImageView emptyViewGallery;

  @NonNull
  public final ConstraintLayout galleryListFrame;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final LinearLayout galleryTitleFrame;

  @NonNull
  public final FrameLayout hobbyFrame;

  @NonNull
  public final FrameLayout hobbyLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * LottieAnimationView comes from the Lottie library; bind treats it like any other required
   * view.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout love;

  @NonNull
  public final LinearLayout lyInterests;

  @NonNull
  public final ImageButton menuIcon;

  @NonNull
  public final Guideline profileBgVertical;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvInterests;

  /**
   * scrollRoot is a descendant found by id, not the binding's root; getRoot returns rootView
   * instead.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final LinearLayout sendChat;

  @NonNull
  public final LinearLayout sendKiss;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView showFacebook;

  @NonNull
  public final LinearLayout showFacebookLayout;

  @NonNull
  public final TextView showIns;

  @NonNull
  public final LinearLayout showInsLayout;

  @NonNull
  public final TextView showPhone;

  @NonNull
  public final LinearLayout showPhoneLayout;

  @NonNull
  public final LinearLayout voiceCall;

  /**
   * Private, so bind is the only way to build a binding; every argument is non-null because bind
   * throws before reaching this call if any lookup returns null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout audioCall, @NonNull ImageButton back,
      @NonNull ConstraintLayout bioDescRelative, @NonNull LinearLayout bioFrame,
      @NonNull LinearLayout buttonLayout, @NonNull Guideline centerFbGuide,
      @NonNull Guideline centerGuide, @NonNull Guideline centerInsGuide,
      @NonNull FrameLayout customVipFrame, @NonNull LinearLayout customVipLayout,
      @NonNull TextView desc, @NonNull EditText descEdit, @NonNull ViewSwitcher descSwicther,
      @NonNull TextView descTitle, @NonNull LinearLayout editDescRlt,
      @NonNull LinearLayout editHobbies, @NonNull ImageView emptyViewGallery,
      @NonNull ConstraintLayout galleryListFrame, @NonNull TextView galleryTitle,
      @NonNull LinearLayout galleryTitleFrame, @NonNull FrameLayout hobbyFrame,
      @NonNull FrameLayout hobbyLayout, @NonNull ImageView imageView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout love,
      @NonNull LinearLayout lyInterests, @NonNull ImageButton menuIcon,
      @NonNull Guideline profileBgVertical, @NonNull CardView profileCard,
      @NonNull TextView registerText, @NonNull RecyclerView rvGallery,
      @NonNull RecyclerView rvInterests, @NonNull NestedScrollView scrollRoot,
      @NonNull LinearLayout sendChat, @NonNull LinearLayout sendKiss, @NonNull TextView showAll,
      @NonNull TextView showFacebook, @NonNull LinearLayout showFacebookLayout,
      @NonNull TextView showIns, @NonNull LinearLayout showInsLayout, @NonNull TextView showPhone,
      @NonNull LinearLayout showPhoneLayout, @NonNull LinearLayout voiceCall) {
    // Plain field stores with no checks. The constructor relies on bind for non-null views and for
    // an argument order that matches these parameters, because many share a type such as
    // LinearLayout and a swapped pair would still compile.
    this.rootView = rootView;
    this.add = add;
    this.audioCall = audioCall;
    this.back = back;
    this.bioDescRelative = bioDescRelative;
    this.bioFrame = bioFrame;
    this.buttonLayout = buttonLayout;
    this.centerFbGuide = centerFbGuide;
    this.centerGuide = centerGuide;
    this.centerInsGuide = centerInsGuide;
    this.customVipFrame = customVipFrame;
    this.customVipLayout = customVipLayout;
    this.desc = desc;
    this.descEdit = descEdit;
    this.descSwicther = descSwicther;
    this.descTitle = descTitle;
    this.editDescRlt = editDescRlt;
    this.editHobbies = editHobbies;
    this.emptyViewGallery = emptyViewGallery;
    this.galleryListFrame = galleryListFrame;
    this.galleryTitle = galleryTitle;
    this.galleryTitleFrame = galleryTitleFrame;
    this.hobbyFrame = hobbyFrame;
    this.hobbyLayout = hobbyLayout;
    this.imageView = imageView;
    this.lottieAnimationView = lottieAnimationView;
    this.love = love;
    this.lyInterests = lyInterests;
    this.menuIcon = menuIcon;
    this.profileBgVertical = profileBgVertical;
    this.profileCard = profileCard;
    this.registerText = registerText;
    this.rvGallery = rvGallery;
    this.rvInterests = rvInterests;
    this.scrollRoot = scrollRoot;
    this.sendChat = sendChat;
    this.sendKiss = sendKiss;
    this.showAll = showAll;
    this.showFacebook = showFacebook;
    this.showFacebookLayout = showFacebookLayout;
    this.showIns = showIns;
    this.showInsLayout = showInsLayout;
    this.showPhone = showPhone;
    this.showPhoneLayout = showPhoneLayout;
    this.voiceCall = voiceCall;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast; it returns the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), so the root is inflated without a parent to
   * create its layout params from and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; parent must be non-null when
   * attachToParent is true because addView is called on it, while with attachToParent false it may
   * be null.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it, and makes the returned view the inflated layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching happens here, with the layout params already set by the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws even after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException, which happens
   * only after every id lookup has succeeded.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks straight to the code after it and skips
    // construction, while id still holds the id that failed, so the error names the first missing
    // view in this order.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing matches. The result type comes from the local variable, so a view of another
      // class under this id surfaces as ClassCastException here.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      // A null here stops the whole bind; no partial binding is ever returned.
      if (add == null) {
        break missingId;
      }

      id = R.id.audio_call;
      LinearLayout audioCall = ViewBindings.findChildViewById(rootView, id);
      if (audioCall == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bio_desc_relative;
      ConstraintLayout bioDescRelative = ViewBindings.findChildViewById(rootView, id);
      if (bioDescRelative == null) {
        break missingId;
      }

      id = R.id.bio_frame;
      LinearLayout bioFrame = ViewBindings.findChildViewById(rootView, id);
      if (bioFrame == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The order of lookups only decides which missing id is reported first; the constructor call
      // below fixes which local goes to which field.
      id = R.id.centerFbGuide;
      Guideline centerFbGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerFbGuide == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.centerInsGuide;
      Guideline centerInsGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerInsGuide == null) {
        break missingId;
      }

      id = R.id.custom_vip_frame;
      FrameLayout customVipFrame = ViewBindings.findChildViewById(rootView, id);
      if (customVipFrame == null) {
        break missingId;
      }

      id = R.id.custom_vip_layout;
      LinearLayout customVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (customVipLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.desc_swicther;
      ViewSwitcher descSwicther = ViewBindings.findChildViewById(rootView, id);
      if (descSwicther == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.editDescRlt;
      LinearLayout editDescRlt = ViewBindings.findChildViewById(rootView, id);
      if (editDescRlt == null) {
        break missingId;
      }

      id = R.id.editHobbies;
      LinearLayout editHobbies = ViewBindings.findChildViewById(rootView, id);
      if (editHobbies == null) {
        break missingId;
      }

      id = R.id.empty_view_gallery;
      ImageView emptyViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGallery == null) {
        break missingId;
      }

      id = R.id.gallery_list_frame;
      ConstraintLayout galleryListFrame = ViewBindings.findChildViewById(rootView, id);
      if (galleryListFrame == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.gallery_title_frame;
      LinearLayout galleryTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitleFrame == null) {
        break missingId;
      }

      id = R.id.hobby_frame;
      FrameLayout hobbyFrame = ViewBindings.findChildViewById(rootView, id);
      if (hobbyFrame == null) {
        break missingId;
      }

      id = R.id.hobby_layout;
      FrameLayout hobbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hobbyLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // When several views are absent, only the first in this order is reported; for example, if
      // both lottieAnimationView and voiceCall were missing, the message would name the
      // lottieAnimationView id.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.love;
      ConstraintLayout love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.ly_interests;
      LinearLayout lyInterests = ViewBindings.findChildViewById(rootView, id);
      if (lyInterests == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageButton menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.profileBgVertical;
      Guideline profileBgVertical = ViewBindings.findChildViewById(rootView, id);
      if (profileBgVertical == null) {
        break missingId;
      }

      id = R.id.profile_card;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.rv_interests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.send_chat;
      LinearLayout sendChat = ViewBindings.findChildViewById(rootView, id);
      if (sendChat == null) {
        break missingId;
      }

      id = R.id.send_kiss;
      LinearLayout sendKiss = ViewBindings.findChildViewById(rootView, id);
      if (sendKiss == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_facebook;
      TextView showFacebook = ViewBindings.findChildViewById(rootView, id);
      if (showFacebook == null) {
        break missingId;
      }

      id = R.id.show_facebook_layout;
      LinearLayout showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }

      id = R.id.show_ins;
      TextView showIns = ViewBindings.findChildViewById(rootView, id);
      if (showIns == null) {
        break missingId;
      }

      id = R.id.show_ins_layout;
      LinearLayout showInsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showInsLayout == null) {
        break missingId;
      }

      id = R.id.show_phone;
      TextView showPhone = ViewBindings.findChildViewById(rootView, id);
      if (showPhone == null) {
        break missingId;
      }

      id = R.id.show_phone_layout;
      LinearLayout showPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneLayout == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup produced a non-null view.
      id = R.id.voice_call;
      LinearLayout voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so the root must be a ConstraintLayout but needs
      // no id of its own.
      return new FragmentProfileBinding((ConstraintLayout) rootView, add, audioCall, back,
          bioDescRelative, bioFrame, buttonLayout, centerFbGuide, centerGuide, centerInsGuide,
          customVipFrame, customVipLayout, desc, descEdit, descSwicther, descTitle, editDescRlt,
          editHobbies, emptyViewGallery, galleryListFrame, galleryTitle, galleryTitleFrame,
          hobbyFrame, hobbyLayout, imageView, lottieAnimationView, love, lyInterests, menuIcon,
          profileBgVertical, profileCard, registerText, rvGallery, rvInterests, scrollRoot, sendChat,
          sendKiss, showAll, showFacebook, showFacebookLayout, showIns, showInsLayout, showPhone,
          showPhoneLayout, voiceCall);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, and throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, so a
    // caller catching it can read from the message which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
