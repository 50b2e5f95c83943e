/*
 * Binds image_picker_dialog's ConstraintLayout root with a back button and two text views, camera
 * and galler. inflate builds the tree unattached, optionally adds it to the parent, and hands it
 * to bind. bind checks back, camera and galler in that order and throws a NullPointerException for
 * the first id it cannot find.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binds the camera and gallery choices of image_picker_dialog.
 */
public final class ImagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView galler;

  /**
   * The constructor is private and reached only from bind, after all three views have been found.
   */
  private ImagePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull TextView camera, @NonNull TextView galler) {
    this.rootView = rootView;
    this.back = back;
    this.camera = camera;
    this.galler = galler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so it returns this layout's root, not the parent, even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.image_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one,
      // starting with back, is reported.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.galler;
      TextView galler = ViewBindings.findChildViewById(rootView, id);
      if (galler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ImagePickerDialogBinding((ConstraintLayout) rootView, back, camera, galler);
    }
    // The name comes from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
