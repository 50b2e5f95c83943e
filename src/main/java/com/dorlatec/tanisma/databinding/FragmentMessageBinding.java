/*
 * Holds typed references to the chat sheet's root LinearLayout and its five id-bearing children,
 * so callers skip repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either returns a binding with every
 * field set or throws. The fields are final, so a binding stays tied to the one tree it was made
 * from.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the views of R.layout.fragment_message, the chat sheet, to fields.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MessageInput inputView;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final TextView name;

  /**
   * The constructor is private, so each instance comes from bind, which has already checked that
   * every view exists.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView editProfile,
      @NonNull ImageView img, @NonNull MessageInput inputView, @NonNull RecyclerView messagesList,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.img = img;
    this.inputView = inputView;
    this.messagesList = messagesList;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent.
    // Attaching happens separately through addView, so bind always receives the layout root it
    // casts.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the missing id. For example, a missing img view leaves id equal to R.id.img, and the message
    // names that resource.
    missingId: {
      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.input_view;
      MessageInput inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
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

      // The cast assumes the layout's root is a LinearLayout. Calling bind on a different root
      // type throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, editProfile, img, inputView,
          messagesList, name);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
