/*
 * Binds the views of the activity_export_kml layout, including the back image, the export
 * RelativeLayout and several CheckBox fields, to public final fields. The inflate overloads create
 * the layout and forward its root to bind, which callers may also invoke on an existing root. bind
 * resolves fourteen child IDs in order, assigns the root itself to main, and returns a binding
 * only when every child was found. On the first missing ID it throws instead, so no instance ever
 * has a null field.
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

public final class ActivityExportKmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout export;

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
  public final CheckBox perimeter;

  @NonNull
  public final ImageView preicon;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox unitType;

  @NonNull
  public final CheckBox units;

  @NonNull
  public final CheckBox zoomLevel;

  /**
   * Only bind calls this constructor, after all fourteen lookups and the root cast have succeeded.
   */
  private ActivityExportKmlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout export, @NonNull RelativeLayout header, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout main, @NonNull CheckBox mapType, @NonNull CheckBox measureId,
      @NonNull CheckBox measureType, @NonNull CheckBox perimeter, @NonNull ImageView preicon,
      @NonNull ScrollView sv, @NonNull TextView title, @NonNull CheckBox unitType,
      @NonNull CheckBox units, @NonNull CheckBox zoomLevel) {
    this.rootView = rootView;
    this.back = back;
    this.export = export;
    this.header = header;
    this.ll1 = ll1;
    this.main = main;
    this.mapType = mapType;
    this.measureId = measureId;
    this.measureType = measureType;
    this.perimeter = perimeter;
    this.preicon = preicon;
    this.sv = sv;
    this.title = title;
    this.unitType = unitType;
    this.units = units;
    this.zoomLevel = zoomLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportKmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so no layout parameters come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportKmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterward when asked, which requires a non-null
    // parent, and the returned root is what bind receives.
    View root = inflater.inflate(R.layout.activity_export_kml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportKmlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so after a break id names the failure: if back,
    // export, header and ll1 resolve but mapType does not, the exception names mapType and later
    // IDs go unchecked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.export;
      RelativeLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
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

      // This cast runs only after back, export, header and ll1 were found, so those are reported
      // as missing before a wrong root type raises ClassCastException.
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

      id = R.id.perimeter;
      CheckBox perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.preicon;
      ImageView preicon = ViewBindings.findChildViewById(rootView, id);
      if (preicon == null) {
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

      id = R.id.unitType;
      CheckBox unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.units;
      CheckBox units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.zoomLevel;
      CheckBox zoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevel == null) {
        break missingId;
      }

      // main and the first argument refer to one object, so the constructor stores the root twice.
      return new ActivityExportKmlBinding((RelativeLayout) rootView, back, export, header, ll1,
          main, mapType, measureId, measureType, perimeter, preicon, sv, title, unitType, units,
          zoomLevel);
    }
    // getResourceName yields a name such as package:id/units, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
