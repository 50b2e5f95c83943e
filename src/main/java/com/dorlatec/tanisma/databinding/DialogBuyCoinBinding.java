/*
 * Binds dialog_buy_coin: it looks up back, buy and textView7 under a LinearLayout root and stores
 * them in final fields. inflate always goes through bind. bind throws a NullPointerException that
 * names the first id it cannot resolve, so a built instance holds no nulls.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the views of R.layout.dialog_buy_coin to fields.
 */
public final class DialogBuyCoinBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Other dialogs use the ids back and buy too. Searches start at this binding's root, so they
   * resolve to this layout's views.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buy;

  @NonNull
  public final TextView textView7;

  private DialogBuyCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button buy, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView runs only when
   * attachToParent is true. A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout, so a root of any other type causes a ClassCastException.
   */
  @NonNull
  public static DialogBuyCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. For example, if buy is missing, the break leaves id at
    // R.id.buy, and that is the id the message reports.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new DialogBuyCoinBinding((LinearLayout) rootView, back, buy, textView7);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
