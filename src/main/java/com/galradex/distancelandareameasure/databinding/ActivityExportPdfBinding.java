/*
 * Gives typed, non-null references to the views of the activity_export_pdf layout. Either inflate
 * method builds the view tree from that layout and hands it to bind, which can also be called on a
 * tree that already exists. bind looks up every required id in a fixed order and then does one of
 * two things: it stores all the views through the private constructor, or it throws on the first
 * one it cannot find. The object holds no other state, and getRoot returns the top view so a
 * caller can place it on screen.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityExportPdfBinding implements ViewBinding {
  /**
   * Same object bind received, kept with its exact RelativeLayout type so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allGEO;

  @NonNull
  public final CheckBox allMGRS;

  @NonNull
  public final CheckBox allUTM;

  @NonNull
  public final CheckBox areaSize;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox currentDate;

  @NonNull
  public final RelativeLayout export;

  @NonNull
  public final CheckBox geo;

  @NonNull
  public final CheckBox group;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Filled by casting the root rather than by an id lookup, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView mainRl;

  @NonNull
  public final CheckBox name;

  @NonNull
  public final ImageView preicon;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox unitType;

  @NonNull
  public final CheckBox utm;

  /**
   * Private, so instances come only from bind after every argument is known to be non-null; each
   * one lands unchanged in its final field.
   */
  private ActivityExportPdfBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allGEO,
      @NonNull CheckBox allMGRS, @NonNull CheckBox allUTM, @NonNull CheckBox areaSize,
      @NonNull ImageView back, @NonNull CheckBox currentDate, @NonNull RelativeLayout export,
      @NonNull CheckBox geo, @NonNull CheckBox group, @NonNull RelativeLayout header,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull RelativeLayout main,
      @NonNull CardView mainRl, @NonNull CheckBox name, @NonNull ImageView preicon,
      @NonNull TextView title, @NonNull CheckBox unitType, @NonNull CheckBox utm) {
    this.rootView = rootView;
    this.allGEO = allGEO;
    this.allMGRS = allMGRS;
    this.allUTM = allUTM;
    this.areaSize = areaSize;
    this.back = back;
    this.currentDate = currentDate;
    this.export = export;
    this.geo = geo;
    this.group = group;
    this.header = header;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.main = main;
    this.mainRl = mainRl;
    this.name = name;
    this.preicon = preicon;
    this.title = title;
    this.unitType = unitType;
    this.utm = utm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityExportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build suitable layout parameters. Attachment
    // stays false here so the returned view is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_export_pdf, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExportPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if allGEO is found but
    // allMGRS is not, id is left as R.id.allMGRS and no later view is searched.
    missingId: {
      id = R.id.allGEO;
      CheckBox allGEO = ViewBindings.findChildViewById(rootView, id);
      if (allGEO == null) {
        break missingId;
      }

      id = R.id.allMGRS;
      CheckBox allMGRS = ViewBindings.findChildViewById(rootView, id);
      if (allMGRS == null) {
        break missingId;
      }

      id = R.id.allUTM;
      CheckBox allUTM = ViewBindings.findChildViewById(rootView, id);
      if (allUTM == null) {
        break missingId;
      }

      id = R.id.areaSize;
      CheckBox areaSize = ViewBindings.findChildViewById(rootView, id);
      if (areaSize == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.currentDate;
      CheckBox currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.export;
      RelativeLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.geo;
      CheckBox geo = ViewBindings.findChildViewById(rootView, id);
      if (geo == null) {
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

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view error, but only after the twelve lookups above have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainRl;
      CardView mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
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

      id = R.id.utm;
      CheckBox utm = ViewBindings.findChildViewById(rootView, id);
      if (utm == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, as rootView and as main.
      return new ActivityExportPdfBinding((RelativeLayout) rootView, allGEO, allMGRS, allUTM,
          areaSize, back, currentDate, export, geo, group, header, ll1, ll2, main, mainRl, name,
          preicon, title, unitType, utm);
    }
    // Converts the numeric id into its package:type/entry resource name, so for the case above the
    // message ends with id/allMGRS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
