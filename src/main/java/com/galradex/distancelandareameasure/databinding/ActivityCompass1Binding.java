/*
 * Gives typed access to the views of the activity_compass1 layout, including a third-party
 * CameraView. inflate creates the layout and passes its top view to bind. bind resolves each
 * required id in turn, stops at the first one absent and throws a NullPointerException naming it,
 * and otherwise hands all views to the private constructor. The resulting instance holds only
 * these fixed references, reached through public final fields and getRoot.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCompass1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backSave;

  /**
   * A CameraView from the otaliastudios library; bind checks only that a view with this id exists
   * and has this type, and it does not start or configure the camera.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView cameraOnOff;

  @NonNull
  public final RelativeLayout cameraView;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final RelativeLayout compassRl;

  @NonNull
  public final TextView degree;

  @NonNull
  public final RelativeLayout detailsRl;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView hideDetails;

  @NonNull
  public final LinearLayout hideShowLl;

  @NonNull
  public final ImageView inCompass;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final ImageView mapOnOff;

  /**
   * Typed as RelativeLayout, not as a map view; any map content placed inside it is not bound
   * here.
   */
  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final TextView showDetails;

  @NonNull
  public final ImageView style;

  /**
   * Only bind calls this, after confirming every view exists, so all fields are non-null.
   * Parameters are matched by position and many are TextView or ImageView, so reordering them
   * without reordering the call in bind swaps views with no compile error.
   */
  private ActivityCompass1Binding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView backSave, @NonNull CameraView camera, @NonNull ImageView cameraOnOff,
      @NonNull RelativeLayout cameraView, @NonNull ImageView compass,
      @NonNull RelativeLayout compassRl, @NonNull TextView degree,
      @NonNull RelativeLayout detailsRl, @NonNull RelativeLayout footer,
      @NonNull ConstraintLayout header, @NonNull TextView hideDetails,
      @NonNull LinearLayout hideShowLl, @NonNull ImageView inCompass, @NonNull TextView latitude,
      @NonNull LinearLayout llOne, @NonNull TextView longitude, @NonNull ImageView mapOnOff,
      @NonNull RelativeLayout mapView, @NonNull TextView saveTx, @NonNull TextView showDetails,
      @NonNull ImageView style) {
    this.rootView = rootView;
    this.address = address;
    this.backSave = backSave;
    this.camera = camera;
    this.cameraOnOff = cameraOnOff;
    this.cameraView = cameraView;
    this.compass = compass;
    this.compassRl = compassRl;
    this.degree = degree;
    this.detailsRl = detailsRl;
    this.footer = footer;
    this.header = header;
    this.hideDetails = hideDetails;
    this.hideShowLl = hideShowLl;
    this.inCompass = inCompass;
    this.latitude = latitude;
    this.llOne = llOne;
    this.longitude = longitude;
    this.mapOnOff = mapOnOff;
    this.mapView = mapView;
    this.saveTx = saveTx;
    this.showDetails = showDetails;
    this.style = style;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompass1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompass1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would then return the parent
    // instead of the inflated view that bind needs; a given parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_compass1, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompass1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block on the first missing view, whose id is then reported.
    int id;
    // Lookups follow the same order as the fields; id is set before each search so that a break
    // leaves it holding the id that failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.camera;
      // If the view with this id is not a CameraView, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraOnOff;
      ImageView cameraOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cameraOnOff == null) {
        break missingId;
      }

      id = R.id.cameraView;
      RelativeLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.compassRl;
      RelativeLayout compassRl = ViewBindings.findChildViewById(rootView, id);
      if (compassRl == null) {
        break missingId;
      }

      id = R.id.degree;
      TextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.detailsRl;
      RelativeLayout detailsRl = ViewBindings.findChildViewById(rootView, id);
      if (detailsRl == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hideDetails;
      TextView hideDetails = ViewBindings.findChildViewById(rootView, id);
      if (hideDetails == null) {
        break missingId;
      }

      id = R.id.hideShowLl;
      LinearLayout hideShowLl = ViewBindings.findChildViewById(rootView, id);
      if (hideShowLl == null) {
        break missingId;
      }

      id = R.id.inCompass;
      ImageView inCompass = ViewBindings.findChildViewById(rootView, id);
      if (inCompass == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.mapOnOff;
      ImageView mapOnOff = ViewBindings.findChildViewById(rootView, id);
      if (mapOnOff == null) {
        break missingId;
      }

      id = R.id.mapView;
      RelativeLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.save_tx;
      TextView saveTx = ViewBindings.findChildViewById(rootView, id);
      if (saveTx == null) {
        break missingId;
      }

      id = R.id.showDetails;
      TextView showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.style;
      ImageView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded; the cast throws ClassCastException when the root
      // given to bind is not a RelativeLayout.
      return new ActivityCompass1Binding((RelativeLayout) rootView, address, backSave, camera,
          cameraOnOff, cameraView, compass, compassRl, degree, detailsRl, footer, header,
          hideDetails, hideShowLl, inCompass, latitude, llOne, longitude, mapOnOff, mapView, saveTx,
          showDetails, style);
    }
    // Turns the last assigned id into its resource name for the message, so a missing view is
    // reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any listed id therefore fails when the binding is created, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
