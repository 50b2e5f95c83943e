/*
 * Binds dialog_send_coin: it finds back, buy and the four TextViews coin1 to coin4 under a
 * LinearLayout root and keeps them in final public fields. Both inflate overloads finish in bind,
 * which builds the instance only when all six lookups succeed. Otherwise bind throws a
 * NullPointerException naming the first absent id, so none of the four coin fields can be null.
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
 * Binds the views of R.layout.dialog_send_coin to fields.
 */
public final class DialogSendCoinBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buy;

  /**
   * coin1 to coin4 are four separate fields, one per id, so callers must handle each one by name.
   */
  @NonNull
  public final TextView coin1;

  @NonNull
  public final TextView coin2;

  @NonNull
  public final TextView coin3;

  @NonNull
  public final TextView coin4;

  private DialogSendCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button buy, @NonNull TextView coin1, @NonNull TextView coin2,
      @NonNull TextView coin3, @NonNull TextView coin4) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.coin1 = coin1;
    this.coin2 = coin2;
    this.coin3 = coin3;
    this.coin4 = coin4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching. addView follows only when attachToParent is true,
   * and parent must then be non-null.
   */
  @NonNull
  public static DialogSendCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, because of the cast in the final constructor call.
   */
  @NonNull
  public static DialogSendCoinBinding bind(@NonNull View rootView) {
    int id;
    // The searches run in field order, from back through coin4. If coin2 and coin4 are both
    // absent, the error names coin2, since id is written before each search.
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

      id = R.id.coin1;
      // The generic helper's result gets an implicit cast to TextView. A view of another type
      // under coin1 throws a ClassCastException here.
      TextView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin2;
      TextView coin2 = ViewBindings.findChildViewById(rootView, id);
      if (coin2 == null) {
        break missingId;
      }

      id = R.id.coin3;
      TextView coin3 = ViewBindings.findChildViewById(rootView, id);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.coin4;
      TextView coin4 = ViewBindings.findChildViewById(rootView, id);
      if (coin4 == null) {
        break missingId;
      }

      return new DialogSendCoinBinding((LinearLayout) rootView, back, buy, coin1, coin2, coin3,
          coin4);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
