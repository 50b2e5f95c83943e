/*
 * Binds the activity_terms_activty layout, with its WebView, its back ImageButton and its next
 * button, to three public fields. inflate creates the layout and hands the root to bind. bind
 * looks up back, next and web_view in turn and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds every view with an id in activity_terms_activty to a non-null field.
 */
public final class ActivityTermsActivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton next;

  /**
   * The binding only finds this WebView; it changes no settings and loads no page.
   */
  @NonNull
  public final WebView webView;

  private ActivityTermsActivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull AppCompatButton next, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; with attachToParent true, a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_terms_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsActivtyBinding bind(@NonNull View rootView) {
    int id;
    // If only web_view is missing, back and next are found and the exception names web_view.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTermsActivtyBinding((ConstraintLayout) rootView, back, next, webView);
    }
    // id holds the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
