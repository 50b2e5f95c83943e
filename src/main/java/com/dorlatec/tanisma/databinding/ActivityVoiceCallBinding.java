/*
 * Binds activity_voice_call: it finds six required child views under a RelativeLayout root and
 * holds them in final public fields. Both inflate overloads pass the new root to bind. bind builds
 * the instance only if every lookup succeeds. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.dorlatec.tanisma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatec.tanisma.R;

/**
 * Binding for activity_voice_call: the camera preview under the called profile, the connecting text, the timer and the close button.
 */
public final class ActivityVoiceCallBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton callClose;

  @NonNull
  public final TextView callConnect;

  @NonNull
  public final ImageView callUserImage;

  @NonNull
  public final TextView callUserName;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final Chronometer chronometer;

  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton callClose,
      @NonNull TextView callConnect, @NonNull ImageView callUserImage,
      @NonNull TextView callUserName, @NonNull PreviewView camera,
      @NonNull Chronometer chronometer) {
    this.rootView = rootView;
    this.callClose = callClose;
    this.callConnect = callConnect;
    this.callUserImage = callUserImage;
    this.callUserName = callUserName;
    this.camera = camera;
    this.chronometer = chronometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the root to anything.
   */
  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself, and addView runs only when attachToParent is
   * true. In that case a null parent causes a NullPointerException.
   */
  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout because the constructor call casts it. Each child
   * only has to exist somewhere under it.
   */
  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from call_close to chronometer. If camera and chronometer are both absent,
    // the error names camera, because id is set just before each search.
    missingId: {
      id = R.id.call_close;
      // The helper's return type is generic, so the assignment inserts a cast. If the view with
      // this id is not an ImageButton, this line throws a ClassCastException instead of reporting
      // a missing id.
      ImageButton callClose = ViewBindings.findChildViewById(rootView, id);
      if (callClose == null) {
        break missingId;
      }

      id = R.id.call_connect;
      TextView callConnect = ViewBindings.findChildViewById(rootView, id);
      if (callConnect == null) {
        break missingId;
      }

      id = R.id.call_user_image;
      ImageView callUserImage = ViewBindings.findChildViewById(rootView, id);
      if (callUserImage == null) {
        break missingId;
      }

      id = R.id.call_user_name;
      TextView callUserName = ViewBindings.findChildViewById(rootView, id);
      if (callUserName == null) {
        break missingId;
      }

      id = R.id.camera;
      PreviewView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      return new ActivityVoiceCallBinding((RelativeLayout) rootView, callClose, callConnect,
          callUserImage, callUserName, camera, chronometer);
    }
    // The message carries the resource name rather than the number, which makes the missing view
    // easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
