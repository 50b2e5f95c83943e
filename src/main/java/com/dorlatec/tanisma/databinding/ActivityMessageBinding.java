/*
 * Binds the chat screen layout to typed fields: a RecyclerView for messages, a MessageInput from
 * the chatkit library, three ImageViews, a name TextView, a FrameLayout and a LinearLayout.
 * inflate creates the tree and calls bind. bind resolves eight ids one by one and builds the
 * object through the private constructor only when every lookup succeeds. The top view is a
 * LinearLayout, unlike the ConstraintLayout root of the login screen.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;
import com.stfalcon.chatkit.messages.MessageInput;

/**
 * Binds the views of R.layout.activity_message, the chat screen, to fields.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView editProfile2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView img;

  /**
   * The binding only finds this input view; it attaches no listeners to it.
   */
  @NonNull
  public final MessageInput inputView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final TextView name;

  /**
   * Private, and filled only after bind has found all eight views.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView editProfile,
      @NonNull ImageView editProfile2, @NonNull FrameLayout frameLayout, @NonNull ImageView img,
      @NonNull MessageInput inputView, @NonNull LinearLayout linearLayout4,
      @NonNull RecyclerView messagesList, @NonNull TextView name) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.editProfile2 = editProfile2;
    this.frameLayout = frameLayout;
    this.img = img;
    this.inputView = inputView;
    this.linearLayout4 = linearLayout4;
    this.messagesList = messagesList;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // If input_view is missing, edit_profile, edit_profile2, frame_layout and img are found first.
    // The exception names input_view, and linear_layout4, messages_list and name are not searched.
    missingId: {
      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.edit_profile2;
      ImageView editProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (editProfile2 == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.input_view;
      // The lookup result is typed as MessageInput, so another class under input_view causes a
      // ClassCastException here instead of a missing-view error.
      MessageInput inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; this only succeeds if the layout's top view has that
      // type.
      return new ActivityMessageBinding((LinearLayout) rootView, editProfile, editProfile2,
          frameLayout, img, inputView, linearLayout4, messagesList, name);
    }
    // Builds the message from the id of the failed lookup, which is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
