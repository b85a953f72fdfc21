/*
 * Holds direct references to the root and seven child views of the activity_qibla_compass layout:
 * an arrow, a back button, a header, two compass images and two text views. inflate builds the
 * view tree and passes it to bind, which looks each child up by ID in a fixed order. The first
 * absent view stops the lookups and ends in a NullPointerException naming that view.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Each public field is non-null once bind succeeds, since bind returns nothing rather than a
 * partly filled holder.
 */
public final class ActivityQiblaCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView inCompass;

  @NonNull
  public final ImageView outCompass;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final TextView textview;

  private ActivityQiblaCompassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView backSave, @NonNull ConstraintLayout header,
      @NonNull ImageView inCompass, @NonNull ImageView outCompass, @NonNull TextView saveTx,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backSave = backSave;
    this.header = header;
    this.inCompass = inCompass;
    this.outCompass = outCompass;
    this.saveTx = saveTx;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added by hand only when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.activity_qibla_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaCompassBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every lookup first stores its ID in id; a missing view breaks out with id still naming it,
    // so the message below reports the first gap in this order: arrow, back_save, header,
    // inCompass, outCompass, save_tx, textview.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inCompass;
      ImageView inCompass = ViewBindings.findChildViewById(rootView, id);
      if (inCompass == null) {
        break missingId;
      }

      id = R.id.outCompass;
      ImageView outCompass = ViewBindings.findChildViewById(rootView, id);
      if (outCompass == null) {
        break missingId;
      }

      id = R.id.save_tx;
      TextView saveTx = ViewBindings.findChildViewById(rootView, id);
      if (saveTx == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with a different root type makes this cast
      // throw ClassCastException.
      return new ActivityQiblaCompassBinding((RelativeLayout) rootView, arrow, backSave, header,
          inCompass, outCompass, saveTx, textview);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the error
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
