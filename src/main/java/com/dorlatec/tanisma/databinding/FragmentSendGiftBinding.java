/*
 * Gives typed access to the views of the fragment_send_gift layout. inflate builds the tree and
 * passes it to bind, which looks up the required children in turn. bind throws naming the first
 * one it cannot find, and otherwise builds the binding; the list field is the root itself, not a
 * separate child.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

public final class FragmentSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView8;

  /**
   * Private; only bind creates instances, and it passes list and rootView as the same object.
   */
  private FragmentSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout list, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView13, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.imageView3 = imageView3;
    this.list = list;
    this.recyclerView = recyclerView;
    this.textView13 = textView13;
    this.textView8 = textView8;
  }

  /**
   * Returns the same object as the list field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it;
   * passing it to the inflater with attach false only lets the root take layout params from it.
   */
  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break jumps past construction with id set to the missing view's id.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // No lookup here: list is rootView cast to ConstraintLayout, so a root of another type
      // throws ClassCastException at this point, after the two earlier lookups have passed.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same reference as list.
      return new FragmentSendGiftBinding((ConstraintLayout) rootView, frameLayout2, imageView3, list,
          recyclerView, textView13, textView8);
    }
    // getResourceName gives the full resource name of the missing id for the message, and a
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
