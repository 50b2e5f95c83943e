/*
 * Binds activity_payment_result: the check, help and home buttons, an icon, a ProgressBar and two
 * TextViews. inflate builds the layout and hands the root to bind. bind looks up the seven ids in
 * a fixed order and throws at the first absent one, so the private constructor only sees non-null
 * views. getRoot returns the top LinearLayout.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binding for activity_payment_result: the result icon and text, the coin balance and the buttons.
 */
public final class ActivityPaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton check;

  @NonNull
  public final TextView coin;

  @NonNull
  public final AppCompatButton help;

  @NonNull
  public final AppCompatButton home;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultText;

  /**
   * Only bind calls this, after each of the seven lookups has returned a view.
   */
  private ActivityPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton check, @NonNull TextView coin, @NonNull AppCompatButton help,
      @NonNull AppCompatButton home, @NonNull ImageView icon, @NonNull ProgressBar progressBar,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.check = check;
    this.coin = coin;
    this.help = help;
    this.home = home;
    this.icon = icon;
    this.progressBar = progressBar;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the parent must be non-null, because
    // the root is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // With check, coin and help found and home missing, icon, progressBar and result_text are
    // skipped, and the message names home.
    missingId: {
      id = R.id.check;
      AppCompatButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatButton home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This id is spelled progressBar in camel case, unlike result_text, and the lookup uses it
      // exactly as declared in R.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityPaymentResultBinding((LinearLayout) rootView, check, coin, help, home,
          icon, progressBar, resultText);
    }
    // Reached only by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
