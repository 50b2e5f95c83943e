/*
 * Gives typed field access to the thirteen child views of the activity_buy_token layout and to its
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only after all are found.
 * If any lookup fails, bind throws with that view's resource name.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

public final class ActivityBuyTokenBinding implements ViewBinding {
  /**
   * The top view of the layout, typed as ConstraintLayout; bind casts to this type, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomBtns;

  @NonNull
  public final LinearLayout bottomIndicator;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView coin;

  @NonNull
  public final AppCompatButton credit;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final AppCompatButton help;

  @NonNull
  public final ImageView imageView6;

  /**
   * Typed as FrameLayout, and bind retrieves it as one, so a view of another class under this id
   * fails with a cast error in bind.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final RelativeLayout tabRlt;

  /**
   * Reachable only from bind; the argument order here must match the order bind passes the found
   * views in.
   */
  private ActivityBuyTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottomBtns, @NonNull LinearLayout bottomIndicator,
      @NonNull CardView cardView4, @NonNull TextView coin, @NonNull AppCompatButton credit,
      @NonNull TextView creditText, @NonNull AppCompatButton help, @NonNull ImageView imageView6,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView registerText, @NonNull RelativeLayout tabRlt) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBtns = bottomBtns;
    this.bottomIndicator = bottomIndicator;
    this.cardView4 = cardView4;
    this.coin = coin;
    this.credit = credit;
    this.creditText = creditText;
    this.help = help;
    this.imageView6 = imageView6;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.registerText = registerText;
    this.tabRlt = tabRlt;
  }

  /**
   * Gives back the stored root as a ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityBuyTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_buy_token, parent, false);
    // Adding to the parent happens only after inflation; a null parent with attachToParent true
    // fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyTokenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id already set
    // to the failing id, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_btns;
      LinearLayout bottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtns == null) {
        break missingId;
      }

      id = R.id.bottom_indicator;
      LinearLayout bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      // Ids in this layout mix styles, such as cardView4 and credit_text; the fields camel-case
      // them, so credit_text becomes creditText.
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.credit;
      AppCompatButton credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.credit_text;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tab_rlt;
      RelativeLayout tabRlt = ViewBindings.findChildViewById(rootView, id);
      if (tabRlt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails if rootView is not a
      // ConstraintLayout.
      return new ActivityBuyTokenBinding((ConstraintLayout) rootView, back, bottomBtns,
          bottomIndicator, cardView4, coin, credit, creditText, help, imageView6, progressBar,
          recyclerView, registerText, tabRlt);
    }
    // Converts the failing id back to its resource name for the message, e.g. a missing coin view
    // yields a name ending in id/coin.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
