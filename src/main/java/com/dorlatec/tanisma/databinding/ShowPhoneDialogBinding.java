/*
 * Binds show_phone_dialog's LinearLayout root with six children: a back image button, a buy
 * button, a Lottie animation view, a progress bar and two text views. inflate builds the tree
 * unattached, adds it to the parent only on request, and passes it to bind. bind checks the six
 * ids in a fixed order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlatec.tanisma.R;

/**
 * Binding for show_phone_dialog, shared by ShowPhoneDialog and ShowCallDialog.
 */
public final class ShowPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton buy;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showIns;

  @NonNull
  public final TextView textView6;

  /**
   * The constructor is private; bind is the only caller and passes six views already checked to be
   * non-null.
   */
  private ShowPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull AppCompatButton buy, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progressBar, @NonNull TextView showIns, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.showIns = showIns;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.show_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is back, buy, lottie, progressBar, show_ins, textView6. If progressBar and
    // textView6 are both missing, progressBar is the one named.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The id name progressBar is camelCase while show_ins is snake_case; each is looked up
      // exactly as declared in the layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_ins;
      TextView showIns = ViewBindings.findChildViewById(rootView, id);
      if (showIns == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; binding a tree with a different root type throws
      // ClassCastException.
      return new ShowPhoneDialogBinding((LinearLayout) rootView, back, buy, lottie, progressBar,
          showIns, textView6);
    }
    // id still holds the failed lookup here, and its resource name is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
