/*
 * Binds dialog_premium: it finds back, buy and vipDesc under a LinearLayout root and keeps them in
 * final public fields. Both inflate overloads end in bind. bind calls the private constructor only
 * after all three lookups succeed, and otherwise throws a NullPointerException that names the
 * missing id.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binding for dialog_premium: the VIP description, the buy and the close button.
 */
public final class DialogPremiumBinding implements ViewBinding {
  /**
   * Private. getRoot narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * buy is an AppCompatButton here, while the buy-coin and send-coin bindings type their buy as
   * Button.
   */
  @NonNull
  public final AppCompatButton buy;

  @NonNull
  public final TextView vipDesc;

  private DialogPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull AppCompatButton buy, @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.back = back;
    this.buy = buy;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root. It is added to parent only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because the constructor call casts it.
   */
  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The search order is back, buy, vip_desc. If vip_desc is the only absent view, the error
    // names vip_desc after the first two searches succeed.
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

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      return new DialogPremiumBinding((LinearLayout) rootView, back, buy, vipDesc);
    }
    // The exception text names the resource, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
