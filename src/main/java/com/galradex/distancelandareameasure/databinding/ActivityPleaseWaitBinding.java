/*
 * Holds direct references to the root, a Lottie animation view and two text views of the
 * activity_please_wait layout. inflate builds the view tree and hands it to bind, which looks each
 * view up by ID and throws if any is absent.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galradex.distancelandareameasure.R;

public final class ActivityPleaseWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView switchGif;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  private ActivityPleaseWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView switchGif, @NonNull TextView textView11,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.switchGif = switchGif;
    this.textView11 = textView11;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_please_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPleaseWaitBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its ID before checking, so breaking out leaves id naming the first
    // missing view, and the later views are not searched.
    missingId: {
      id = R.id.switchGif;
      LottieAnimationView switchGif = ViewBindings.findChildViewById(rootView, id);
      if (switchGif == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityPleaseWaitBinding((ConstraintLayout) rootView, switchGif, textView11,
          textView13);
    }
    // Turns the numeric ID into its resource name for the message; reaching this line means one
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
