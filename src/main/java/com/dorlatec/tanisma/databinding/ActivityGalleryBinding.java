/*
 * Binds the activity_gallery layout: its ConstraintLayout root plus three children, back, img and
 * recyclerView. Inflating creates the tree and calls bind, which finds each child by id and either
 * builds the binding or throws naming the first id it could not find.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Typed as ZoomageView, so the view found under the img id must be that class or bind fails with
   * a cast error.
   */
  @NonNull
  public final ZoomageView img;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ZoomageView img, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.img = img;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root, which bind requires;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // Attaching afterwards calls addView on parent, which must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run back, img, recyclerView; the first one returning null breaks out with id set to
    // it.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img;
      ZoomageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The id here is recyclerView in camel case, unlike recycler_view in the buy layouts, though
      // the field name is the same.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, back, img, recyclerView);
    }
    // Reports the missing view by resource name, e.g. a name ending in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
