/*
 * Maps the views of the activity_export_json layout, including the CheckBox fields, the two
 * RelativeLayout fields exportJSON and exportGeoJSON and the back image, onto public final fields.
 * Inflation runs through one of the inflate overloads into bind, or a caller passes an existing
 * root to bind. bind looks up sixteen child IDs in a fixed order, takes the root itself as main,
 * and builds the binding only when every lookup succeeds; otherwise it throws with the name of the
 * first missing ID.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityExportJsonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout exportGeoJSON;

  @NonNull
  public final RelativeLayout exportJSON;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final CheckBox group;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CheckBox mapType;

  @NonNull
  public final CheckBox measureId;

  @NonNull
  public final CheckBox measureType;

  @NonNull
  public final CheckBox name;

  @NonNull
  public final ImageView preicon;

  @NonNull
  public final ImageView preicon2;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox zoomLevel;

  private ActivityExportJsonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout exportGeoJSON, @NonNull RelativeLayout exportJSON,
      @NonNull LinearLayout footer, @NonNull CheckBox group, @NonNull RelativeLayout header,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout main, @NonNull CheckBox mapType,
      @NonNull CheckBox measureId, @NonNull CheckBox measureType, @NonNull CheckBox name,
      @NonNull ImageView preicon, @NonNull ImageView preicon2, @NonNull ScrollView sv,
      @NonNull TextView title, @NonNull CheckBox zoomLevel) {
    this.rootView = rootView;
    this.back = back;
    this.exportGeoJSON = exportGeoJSON;
    this.exportJSON = exportJSON;
    this.footer = footer;
    this.group = group;
    this.header = header;
    this.ll1 = ll1;
    this.main = main;
    this.mapType = mapType;
    this.measureId = measureId;
    this.measureType = measureType;
    this.name = name;
    this.preicon = preicon;
    this.preicon2 = preicon2;
    this.sv = sv;
    this.title = title;
    this.zoomLevel = zoomLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportJsonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportJsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; attaching happens through addView so that the same root
    // is then passed to bind, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_export_json, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportJsonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup fails and breaks out, id identifies it:
    // with back through footer present but group absent, the message reports group and the
    // remaining IDs are never tried.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exportGeoJSON;
      RelativeLayout exportGeoJSON = ViewBindings.findChildViewById(rootView, id);
      if (exportGeoJSON == null) {
        break missingId;
      }

      id = R.id.exportJSON;
      RelativeLayout exportJSON = ViewBindings.findChildViewById(rootView, id);
      if (exportJSON == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.group;
      CheckBox group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The root is cast here, after the first seven lookups, so a missing back, exportGeoJSON,
      // exportJSON, footer, group, header or ll1 is reported before a root of the wrong type
      // raises ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mapType;
      CheckBox mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.measureId;
      CheckBox measureId = ViewBindings.findChildViewById(rootView, id);
      if (measureId == null) {
        break missingId;
      }

      id = R.id.measureType;
      CheckBox measureType = ViewBindings.findChildViewById(rootView, id);
      if (measureType == null) {
        break missingId;
      }

      id = R.id.name;
      CheckBox name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preicon;
      ImageView preicon = ViewBindings.findChildViewById(rootView, id);
      if (preicon == null) {
        break missingId;
      }

      id = R.id.preicon2;
      ImageView preicon2 = ViewBindings.findChildViewById(rootView, id);
      if (preicon2 == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoomLevel;
      CheckBox zoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevel == null) {
        break missingId;
      }

      // main and the first argument are the same RelativeLayout, so the binding keeps the root
      // under two names.
      return new ActivityExportJsonBinding((RelativeLayout) rootView, back, exportGeoJSON,
          exportJSON, footer, group, header, ll1, main, mapType, measureId, measureType, name,
          preicon, preicon2, sv, title, zoomLevel);
    }
    // The resource name, such as package:id/zoomLevel, turns the numeric ID into readable text in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
