/*
 * Gives typed, non-null references to the views of the activity_export_xls layout, without a
 * mainRl view. It follows the same inflate-then-bind path as the PDF export binding, and the same
 * rule of failing on the first missing view. inflate builds the tree and passes it to bind, which
 * can also be used on its own with an existing tree. Once built, the object only holds its final
 * view references, and getRoot exposes the top RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityExportXlsBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a RelativeLayout; main below refers to this same object.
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
   * Never searched for by id: bind sets it from the root cast, so it has no lookup of its own and
   * cannot trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout main;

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
   * Reachable only from bind, which passes nothing it has not checked; fields are final and keep
   * these references for the binding's lifetime.
   */
  private ActivityExportXlsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allGEO,
      @NonNull CheckBox allMGRS, @NonNull CheckBox allUTM, @NonNull CheckBox areaSize,
      @NonNull ImageView back, @NonNull CheckBox currentDate, @NonNull RelativeLayout export,
      @NonNull CheckBox geo, @NonNull CheckBox group, @NonNull RelativeLayout header,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull RelativeLayout main,
      @NonNull CheckBox name, @NonNull ImageView preicon, @NonNull TextView title,
      @NonNull CheckBox unitType, @NonNull CheckBox utm) {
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
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityExportXlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportXlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with attachment on it would return
    // the parent rather than this layout's root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_export_xls, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportXlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go allGEO, allMGRS, allUTM and on through utm, and the first null breaks out with id
    // still holding that view's id. For example, a layout lacking only unitType gets through
    // fifteen lookups and leaves id equal to R.id.unitType, so utm is never searched.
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

      // The root is cast in the middle of the lookups. If it is not a RelativeLayout,
      // ClassCastException is thrown here, before name and the later views are searched.
      RelativeLayout main = (RelativeLayout) rootView;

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

      // Only reached once every lookup is non-null; the root is passed both as rootView and as
      // main.
      return new ActivityExportXlsBinding((RelativeLayout) rootView, allGEO, allMGRS, allUTM,
          areaSize, back, currentDate, export, geo, group, header, ll1, ll2, main, name, preicon,
          title, unitType, utm);
    }
    // The numeric id is turned into its resource name so the message names the missing view,
    // ending in id/unitType in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the message, though nothing in bind itself was dereferenced
    // when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
