/*
 * Wraps the fragment_my_profile layout so callers get typed references to its views instead of
 * calling findViewById themselves. Callers start at one of the inflate overloads, or at bind when
 * they already hold the inflated view; both inflate overloads end in bind. bind looks up each
 * required child by its R.id and hands the results to the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming that view's resource id, so a returned binding
 * has every child field set. The views belong to the inflated hierarchy; the binding only keeps
 * references and adds no listeners, adapters or state of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

public final class FragmentMyProfileBinding implements ViewBinding {
   /**
    * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
    * ConstraintLayout, so the layout's top element must be one.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each public field holds the child that bind found under the matching R.id; none is null,
    * because bind throws before constructing the binding if any lookup fails.
    */
   @NonNull
   public final TextView add;

   @NonNull
   public final ImageButton back;

   @NonNull
   public final ConstraintLayout bioDescRelative;

   @NonNull
   public final FrameLayout bioFrame;

   @NonNull
   public final LinearLayout buyCoin;

   @NonNull
   public final LinearLayout buyVip;

   @NonNull
   public final TextView buyVipText;

   @NonNull
   public final LinearLayout cardView4;

   /**
    * The Guideline fields are looked up like the other views, so bind requires them to exist and
    * to have this type even though callers may never touch them.
    */
   @NonNull
   public final Guideline centerFbGuide;

   @NonNull
   public final Guideline centerGuide;

   @NonNull
   public final Guideline centerInsGuide;

   @NonNull
   public final TextView coin;

   @NonNull
   public final FrameLayout customVipFrame;

   @NonNull
   public final LinearLayout customVipLayout;

   @NonNull
   public final TextView desc;

   @NonNull
   public final EditText descEdit;

   /**
    * Declared as ViewSwitcher, so the view with id desc_swicther must be a ViewSwitcher or a
    * subclass; a different type would fail the cast in bind.
    */
   @NonNull
   public final ViewSwitcher descSwicther;

   @NonNull
   public final TextView descTitle;

   @NonNull
   public final ImageView editDesc;

   @NonNull
   public final LinearLayout editDescRlt;

   @NonNull
   public final LinearLayout editHobbies;

   @NonNull
   public final ImageView editProfile;

   @NonNull
   public final ImageView emptyViewGallery;

   @NonNull
   public final ConstraintLayout galleryListFrame;

   @NonNull
   public final TextView galleryTitle;

   @NonNull
   public final FrameLayout galleryTitleFrame;

   @NonNull
   public final FrameLayout hobbyFrame;

   @NonNull
   public final FrameLayout hobbyLayout;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final ImageView imageView10;

   @NonNull
   public final LinearLayout love;

   @NonNull
   public final LinearLayout lyInterests;

   @NonNull
   public final ImageButton menuIcon;

   @NonNull
   public final TextView name;

   @NonNull
   public final Guideline profileBgVertical;

   @NonNull
   public final TextView registerText;

   /**
    * Both RecyclerView fields are only found here; bind attaches no adapter or layout manager, so
    * the caller has to supply them before anything is shown.
    */
   @NonNull
   public final RecyclerView rvGallery;

   @NonNull
   public final RecyclerView rvInterests;

   /**
    * Scroll container found under R.id.scroll_root; it is a separate view from rootView, which
    * getRoot returns.
    */
   @NonNull
   public final NestedScrollView scrollRoot;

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

   /**
    * Private, so the only way to get an instance is through bind, which has already checked every
    * argument for null; the constructor itself checks nothing.
    */
   private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
       @NonNull ImageButton back, @NonNull ConstraintLayout bioDescRelative,
       @NonNull FrameLayout bioFrame, @NonNull LinearLayout buyCoin, @NonNull LinearLayout buyVip,
       @NonNull TextView buyVipText, @NonNull LinearLayout cardView4,
       @NonNull Guideline centerFbGuide, @NonNull Guideline centerGuide,
       @NonNull Guideline centerInsGuide, @NonNull TextView coin,
       @NonNull FrameLayout customVipFrame, @NonNull LinearLayout customVipLayout,
       @NonNull TextView desc, @NonNull EditText descEdit, @NonNull ViewSwitcher descSwicther,
       @NonNull TextView descTitle, @NonNull ImageView editDesc, @NonNull LinearLayout editDescRlt,
       @NonNull LinearLayout editHobbies, @NonNull ImageView editProfile,
       @NonNull ImageView emptyViewGallery, @NonNull ConstraintLayout galleryListFrame,
       @NonNull TextView galleryTitle, @NonNull FrameLayout galleryTitleFrame,
       @NonNull FrameLayout hobbyFrame, @NonNull FrameLayout hobbyLayout,
       @NonNull ImageView imageView, @NonNull ImageView imageView10, @NonNull LinearLayout love,
       @NonNull LinearLayout lyInterests, @NonNull ImageButton menuIcon, @NonNull TextView name,
       @NonNull Guideline profileBgVertical, @NonNull TextView registerText,
       @NonNull RecyclerView rvGallery, @NonNull RecyclerView rvInterests,
       @NonNull NestedScrollView scrollRoot, @NonNull TextView showFacebook,
       @NonNull LinearLayout showFacebookLayout, @NonNull TextView showIns,
       @NonNull LinearLayout showInsLayout, @NonNull TextView showPhone,
       @NonNull LinearLayout showPhoneLayout) {
    // Arguments are matched by position with the call at the end of bind; several share a type
    // (many TextViews, LinearLayouts and three Guidelines), so swapping two of them would still
    // compile but point a field at the wrong view.
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.bioDescRelative = bioDescRelative;
    this.bioFrame = bioFrame;
    this.buyCoin = buyCoin;
    this.buyVip = buyVip;
    this.buyVipText = buyVipText;
    this.cardView4 = cardView4;
    this.centerFbGuide = centerFbGuide;
    this.centerGuide = centerGuide;
    this.centerInsGuide = centerInsGuide;
    this.coin = coin;
    this.customVipFrame = customVipFrame;
    this.customVipLayout = customVipLayout;
    this.desc = desc;
    this.descEdit = descEdit;
    this.descSwicther = descSwicther;
    this.descTitle = descTitle;
    this.editDesc = editDesc;
    this.editDescRlt = editDescRlt;
    this.editHobbies = editHobbies;
    this.editProfile = editProfile;
    this.emptyViewGallery = emptyViewGallery;
    this.galleryListFrame = galleryListFrame;
    this.galleryTitle = galleryTitle;
    this.galleryTitleFrame = galleryTitleFrame;
    this.hobbyFrame = hobbyFrame;
    this.hobbyLayout = hobbyLayout;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.love = love;
    this.lyInterests = lyInterests;
    this.menuIcon = menuIcon;
    this.name = name;
    this.profileBgVertical = profileBgVertical;
    this.registerText = registerText;
    this.rvGallery = rvGallery;
    this.rvInterests = rvInterests;
    this.scrollRoot = scrollRoot;
    this.showFacebook = showFacebook;
    this.showFacebookLayout = showFacebookLayout;
    this.showIns = showIns;
    this.showInsLayout = showInsLayout;
    this.showPhone = showPhone;
    this.showPhoneLayout = showPhoneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view on every call; this is the view the caller places on screen, and the
    // public fields refer to views inside it.
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to resolve the root's layout_ attributes
    // against and those attributes are ignored; use the three-argument overload when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the non-null parent
    // still supplies layout params while bind runs on the layout's own root rather than on the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // with a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported only after root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: every failed lookup breaks out of it to the code after the closing brace,
    // where id still holds the failing lookup's id; the return at the end is reached only when
    // every lookup has succeeded.
    missingId: {
      // The lookups run in a fixed order and stop at the first failure, so only one missing view
      // is reported per call. For example, if add and back are found but bio_desc_relative is not,
      // id is left as R.id.bio_desc_relative and none of the later ids are checked.
      id = R.id.add;
      // findChildViewById returns a generic View subtype, so assigning it to TextView casts
      // implicitly; a view with this id but an incompatible type throws ClassCastException here
      // instead of returning null.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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
      FrameLayout bioFrame = ViewBindings.findChildViewById(rootView, id);
      if (bioFrame == null) {
        break missingId;
      }

      id = R.id.buy_coin;
      LinearLayout buyCoin = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin == null) {
        break missingId;
      }

      id = R.id.buy_vip;
      LinearLayout buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.buy_vip_text;
      TextView buyVipText = ViewBindings.findChildViewById(rootView, id);
      if (buyVipText == null) {
        break missingId;
      }

      // Each block follows the same pattern: record the id first, then look up, then break on
      // null; a new view added to the binding needs all three steps, or a failure would be
      // reported under the previous view's id.
      id = R.id.cardView4;
      LinearLayout cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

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

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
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

      id = R.id.editDesc;
      ImageView editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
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

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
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
      FrameLayout galleryTitleFrame = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.love;
      LinearLayout love = ViewBindings.findChildViewById(rootView, id);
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

      // name holds the TextView found under R.id.name; it is a view reference, not a string.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileBgVertical;
      Guideline profileBgVertical = ViewBindings.findChildViewById(rootView, id);
      if (profileBgVertical == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Only the existence and type of the gallery list are checked here; whether it or
      // emptyViewGallery is visible is left to the caller.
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

      // Casts the view passed to bind, not a looked-up child, so binding a view whose top element
      // is not a ConstraintLayout throws ClassCastException even when every child was found.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, add, back, bioDescRelative,
          bioFrame, buyCoin, buyVip, buyVipText, cardView4, centerFbGuide, centerGuide,
          centerInsGuide, coin, customVipFrame, customVipLayout, desc, descEdit, descSwicther,
          descTitle, editDesc, editDescRlt, editHobbies, editProfile, emptyViewGallery,
          galleryListFrame, galleryTitle, galleryTitleFrame, hobbyFrame, hobbyLayout, imageView,
          imageView10, love, lyInterests, menuIcon, name, profileBgVertical, registerText, rvGallery,
          rvInterests, scrollRoot, showFacebook, showFacebookLayout, showIns, showInsLayout,
          showPhone, showPhoneLayout);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // example package:id/bio_desc_relative in the case above, so the message names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a caller that binds a view
    // of a different layout by mistake fails here at once rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
