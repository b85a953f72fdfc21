/*
 * Wraps an inflated map options popup and holds typed references to its views, so callers need no
 * id lookups of their own. Callers get an instance from inflate, which inflates
 * R.layout.map_mode_popup_maps and passes the result to bind, or they call bind directly on an
 * existing view. bind looks up every required view by id beneath the root. It builds the object
 * only when all of them are found, and otherwise throws an error naming the first id it could not
 * find. The references are final once set, and getRoot returns the view bind received.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class MapModePopupMapsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon, switch, label and container for the area row. The distance and poi rows below have the
   * same four-view shape.
   */
  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final Switch areaSwitch;

  @NonNull
  public final TextView areaTx;

  @NonNull
  public final TextView changeMapTypeTx;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final Switch distanceSwitch;

  @NonNull
  public final TextView distanceTx;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  /**
   * The four RelativeLayouts for normal, satelite, terrain and hybrid are separate views in the
   * layout. This class only exposes them and attaches no behaviour.
   */
  @NonNull
  public final RelativeLayout hybridMapMode;

  @NonNull
  public final ConstraintLayout mapModePopupBg;

  @NonNull
  public final RelativeLayout normalMapMode;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final ConstraintLayout poiLayout;

  @NonNull
  public final Switch poiSwitch;

  @NonNull
  public final TextView poiTx;

  @NonNull
  public final RelativeLayout sateliteMapMode;

  @NonNull
  public final RelativeLayout terrainMapMode;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The fields are then assigned one to one with no further checks.
   */
  private MapModePopupMapsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView areaIcon,
      @NonNull ConstraintLayout areaLayout, @NonNull Switch areaSwitch, @NonNull TextView areaTx,
      @NonNull TextView changeMapTypeTx, @NonNull ImageView distanceIcon,
      @NonNull ConstraintLayout distanceLayout, @NonNull Switch distanceSwitch,
      @NonNull TextView distanceTx, @NonNull ImageView divider1, @NonNull ImageView divider2,
      @NonNull RelativeLayout hybridMapMode, @NonNull ConstraintLayout mapModePopupBg,
      @NonNull RelativeLayout normalMapMode, @NonNull ImageView poiIcon,
      @NonNull ConstraintLayout poiLayout, @NonNull Switch poiSwitch, @NonNull TextView poiTx,
      @NonNull RelativeLayout sateliteMapMode, @NonNull RelativeLayout terrainMapMode) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.areaLayout = areaLayout;
    this.areaSwitch = areaSwitch;
    this.areaTx = areaTx;
    this.changeMapTypeTx = changeMapTypeTx;
    this.distanceIcon = distanceIcon;
    this.distanceLayout = distanceLayout;
    this.distanceSwitch = distanceSwitch;
    this.distanceTx = distanceTx;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hybridMapMode = hybridMapMode;
    this.mapModePopupBg = mapModePopupBg;
    this.normalMapMode = normalMapMode;
    this.poiIcon = poiIcon;
    this.poiLayout = poiLayout;
    this.poiSwitch = poiSwitch;
    this.poiTx = poiTx;
    this.sateliteMapMode = sateliteMapMode;
    this.terrainMapMode = terrainMapMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MapModePopupMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapModePopupMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. This way root is the
    // layout's own top view rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.map_mode_popup_maps, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapModePopupMapsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when a lookup fails the code after the block
    // knows which id was missing.
    int id;
    // Each break leaves the labelled block early and skips the return, so control falls through to
    // the throw after the block.
    missingId: {
      id = R.id.area_icon;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The result is cast to the declared type at this assignment, so a view of another type
      // fails with ClassCastException.
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.area_layout;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_switch;
      Switch areaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (areaSwitch == null) {
        break missingId;
      }

      id = R.id.area_tx;
      TextView areaTx = ViewBindings.findChildViewById(rootView, id);
      if (areaTx == null) {
        break missingId;
      }

      id = R.id.change_map_type_tx;
      TextView changeMapTypeTx = ViewBindings.findChildViewById(rootView, id);
      if (changeMapTypeTx == null) {
        break missingId;
      }

      id = R.id.distance_icon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_switch;
      Switch distanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (distanceSwitch == null) {
        break missingId;
      }

      id = R.id.distance_tx;
      TextView distanceTx = ViewBindings.findChildViewById(rootView, id);
      if (distanceTx == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hybrid_map_mode;
      RelativeLayout hybridMapMode = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapMode == null) {
        break missingId;
      }

      id = R.id.map_mode_popup_bg;
      ConstraintLayout mapModePopupBg = ViewBindings.findChildViewById(rootView, id);
      if (mapModePopupBg == null) {
        break missingId;
      }

      id = R.id.normal_map_mode;
      RelativeLayout normalMapMode = ViewBindings.findChildViewById(rootView, id);
      if (normalMapMode == null) {
        break missingId;
      }

      id = R.id.poi_icon;
      ImageView poiIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiIcon == null) {
        break missingId;
      }

      id = R.id.poi_layout;
      ConstraintLayout poiLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiLayout == null) {
        break missingId;
      }

      id = R.id.poi_switch;
      Switch poiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (poiSwitch == null) {
        break missingId;
      }

      id = R.id.poi_tx;
      TextView poiTx = ViewBindings.findChildViewById(rootView, id);
      if (poiTx == null) {
        break missingId;
      }

      id = R.id.satelite_map_mode;
      RelativeLayout sateliteMapMode = ViewBindings.findChildViewById(rootView, id);
      if (sateliteMapMode == null) {
        break missingId;
      }

      id = R.id.terrain_map_mode;
      RelativeLayout terrainMapMode = ViewBindings.findChildViewById(rootView, id);
      if (terrainMapMode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new MapModePopupMapsBinding((ConstraintLayout) rootView, areaIcon, areaLayout,
          areaSwitch, areaTx, changeMapTypeTx, distanceIcon, distanceLayout, distanceSwitch,
          distanceTx, divider1, divider2, hybridMapMode, mapModePopupBg, normalMapMode, poiIcon,
          poiLayout, poiSwitch, poiTx, sateliteMapMode, terrainMapMode);
    }
    // Turns the failing id into its resource name for the message. For example, if distance_tx is
    // absent, the message ends with that id's full name. The error is thrown as a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
