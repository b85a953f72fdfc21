/*
 * Binds the copy-info screen's layout to typed fields. inflate creates the view tree and passes
 * its top view to bind, which looks up each required child by ID, in name order, and builds a
 * holder only after all are found. The holder keeps the root for getRoot plus one final field per
 * child, including numbered groups of seven for the copy, loc and infoRl rows and their Left and
 * Right variants. The only state is these references, set once by the private constructor. A
 * layout missing any required child, or whose root is not a RelativeLayout, fails in bind.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Callers read views straight from the public fields; none can be reassigned, and none is null,
 * because bind checks each one before calling the constructor.
 */
public final class ActivityCopyInfoBinding implements ViewBinding {
  /**
   * The same object as main; both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view among these fields; its lookup comes first in bind, so a layout without
   * it fails before any other child is searched.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout cl1;

  /**
   * copy1 to copy7 are found and checked one by one in bind; each has its own ID, so the layout
   * needs a distinct view for every number.
   */
  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final ImageView copy3;

  @NonNull
  public final ImageView copy4;

  @NonNull
  public final ImageView copy5;

  @NonNull
  public final ImageView copy6;

  @NonNull
  public final ImageView copy7;

  @NonNull
  public final TextView geo;

  @NonNull
  public final TextView geoDms;

  @NonNull
  public final TextView geoUtm;

  @NonNull
  public final TextView geohash;

  /**
   * Declared as RelativeLayout; the view with this ID in the layout must be that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * The infoRl, infoRlLeft and infoRlRight groups each run from 1 to 7 and are looked up as whole
   * sets: every plain row before any Left row, and every Left row before any Right row.
   */
  @NonNull
  public final RelativeLayout infoRl1;

  @NonNull
  public final RelativeLayout infoRl2;

  @NonNull
  public final RelativeLayout infoRl3;

  @NonNull
  public final RelativeLayout infoRl4;

  @NonNull
  public final RelativeLayout infoRl5;

  @NonNull
  public final RelativeLayout infoRl6;

  @NonNull
  public final RelativeLayout infoRl7;

  @NonNull
  public final RelativeLayout infoRlLeft1;

  @NonNull
  public final RelativeLayout infoRlLeft2;

  @NonNull
  public final RelativeLayout infoRlLeft3;

  @NonNull
  public final RelativeLayout infoRlLeft4;

  @NonNull
  public final RelativeLayout infoRlLeft5;

  @NonNull
  public final RelativeLayout infoRlLeft6;

  @NonNull
  public final RelativeLayout infoRlLeft7;

  @NonNull
  public final RelativeLayout infoRlRight1;

  @NonNull
  public final RelativeLayout infoRlRight2;

  @NonNull
  public final RelativeLayout infoRlRight3;

  @NonNull
  public final RelativeLayout infoRlRight4;

  @NonNull
  public final RelativeLayout infoRlRight5;

  @NonNull
  public final RelativeLayout infoRlRight6;

  @NonNull
  public final RelativeLayout infoRlRight7;

  /**
   * loc1 to loc7 are looked up after all infoRl groups and before the root is taken as main.
   */
  @NonNull
  public final ImageView loc1;

  @NonNull
  public final ImageView loc2;

  @NonNull
  public final ImageView loc3;

  @NonNull
  public final ImageView loc4;

  @NonNull
  public final ImageView loc5;

  @NonNull
  public final ImageView loc6;

  @NonNull
  public final ImageView loc7;

  /**
   * Not searched for: bind sets it by casting the root, since findChildViewById looks only among
   * the root's descendants and would not find the root's own ID.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mgrs;

  @NonNull
  public final TextView olc;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build a holder; the parameter order must match the
   * argument list in bind's return statement, where a shift by one would put views into the wrong
   * fields.
   */
  private ActivityCopyInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull ImageView back, @NonNull LinearLayout cl1, @NonNull ImageView copy1,
      @NonNull ImageView copy2, @NonNull ImageView copy3, @NonNull ImageView copy4,
      @NonNull ImageView copy5, @NonNull ImageView copy6, @NonNull ImageView copy7,
      @NonNull TextView geo, @NonNull TextView geoDms, @NonNull TextView geoUtm,
      @NonNull TextView geohash, @NonNull RelativeLayout header, @NonNull RelativeLayout infoRl1,
      @NonNull RelativeLayout infoRl2, @NonNull RelativeLayout infoRl3,
      @NonNull RelativeLayout infoRl4, @NonNull RelativeLayout infoRl5,
      @NonNull RelativeLayout infoRl6, @NonNull RelativeLayout infoRl7,
      @NonNull RelativeLayout infoRlLeft1, @NonNull RelativeLayout infoRlLeft2,
      @NonNull RelativeLayout infoRlLeft3, @NonNull RelativeLayout infoRlLeft4,
      @NonNull RelativeLayout infoRlLeft5, @NonNull RelativeLayout infoRlLeft6,
      @NonNull RelativeLayout infoRlLeft7, @NonNull RelativeLayout infoRlRight1,
      @NonNull RelativeLayout infoRlRight2, @NonNull RelativeLayout infoRlRight3,
      @NonNull RelativeLayout infoRlRight4, @NonNull RelativeLayout infoRlRight5,
      @NonNull RelativeLayout infoRlRight6, @NonNull RelativeLayout infoRlRight7,
      @NonNull ImageView loc1, @NonNull ImageView loc2, @NonNull ImageView loc3,
      @NonNull ImageView loc4, @NonNull ImageView loc5, @NonNull ImageView loc6,
      @NonNull ImageView loc7, @NonNull RelativeLayout main, @NonNull TextView mgrs,
      @NonNull TextView olc, @NonNull TextView title) {
    // Stores references only; no view is checked or changed here.
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.cl1 = cl1;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.copy3 = copy3;
    this.copy4 = copy4;
    this.copy5 = copy5;
    this.copy6 = copy6;
    this.copy7 = copy7;
    this.geo = geo;
    this.geoDms = geoDms;
    this.geoUtm = geoUtm;
    this.geohash = geohash;
    this.header = header;
    this.infoRl1 = infoRl1;
    this.infoRl2 = infoRl2;
    this.infoRl3 = infoRl3;
    this.infoRl4 = infoRl4;
    this.infoRl5 = infoRl5;
    this.infoRl6 = infoRl6;
    this.infoRl7 = infoRl7;
    this.infoRlLeft1 = infoRlLeft1;
    this.infoRlLeft2 = infoRlLeft2;
    this.infoRlLeft3 = infoRlLeft3;
    this.infoRlLeft4 = infoRlLeft4;
    this.infoRlLeft5 = infoRlLeft5;
    this.infoRlLeft6 = infoRlLeft6;
    this.infoRlLeft7 = infoRlLeft7;
    this.infoRlRight1 = infoRlRight1;
    this.infoRlRight2 = infoRlRight2;
    this.infoRlRight3 = infoRlRight3;
    this.infoRlRight4 = infoRlRight4;
    this.infoRlRight5 = infoRlRight5;
    this.infoRlRight6 = infoRlRight6;
    this.infoRlRight7 = infoRlRight7;
    this.loc1 = loc1;
    this.loc2 = loc2;
    this.loc3 = loc3;
    this.loc4 = loc4;
    this.loc5 = loc5;
    this.loc6 = loc6;
    this.loc7 = loc7;
    this.main = main;
    this.mgrs = mgrs;
    this.olc = olc;
    this.title = title;
  }

  /**
   * Returns the same RelativeLayout as the main field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCopyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only shapes layout params; adding the view
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_copy_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing child throws with the view already added
    // to parent.
    return bind(root);
  }

  /**
   * The labeled block is left by a break at the first null lookup, and id then holds the failing
   * ID. For example, if only geo_utm is absent, address through geoDms are found, id is
   * R.id.geo_utm at the break, and the exception names that ID.
   */
  @NonNull
  public static ActivityCopyInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.address;

      // findChildViewById searches the children of rootView and their subtrees, returning null
      // when no view has the ID; the result is cast to EditText on assignment.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;

      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl1;

      LinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.copy1;

      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;

      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.copy3;

      ImageView copy3 = ViewBindings.findChildViewById(rootView, id);
      if (copy3 == null) {
        break missingId;
      }

      id = R.id.copy4;

      ImageView copy4 = ViewBindings.findChildViewById(rootView, id);
      if (copy4 == null) {
        break missingId;
      }

      id = R.id.copy5;

      ImageView copy5 = ViewBindings.findChildViewById(rootView, id);
      if (copy5 == null) {
        break missingId;
      }

      id = R.id.copy6;

      ImageView copy6 = ViewBindings.findChildViewById(rootView, id);
      if (copy6 == null) {
        break missingId;
      }

      id = R.id.copy7;

      ImageView copy7 = ViewBindings.findChildViewById(rootView, id);
      if (copy7 == null) {
        break missingId;
      }

      id = R.id.geo;

      TextView geo = ViewBindings.findChildViewById(rootView, id);
      if (geo == null) {
        break missingId;
      }

      id = R.id.geo_dms;

      TextView geoDms = ViewBindings.findChildViewById(rootView, id);
      if (geoDms == null) {
        break missingId;
      }

      id = R.id.geo_utm;

      TextView geoUtm = ViewBindings.findChildViewById(rootView, id);
      if (geoUtm == null) {
        break missingId;
      }

      id = R.id.geohash;

      TextView geohash = ViewBindings.findChildViewById(rootView, id);
      if (geohash == null) {
        break missingId;
      }

      id = R.id.header;

      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Numbered IDs are checked from 1 upward, so if several rows are missing only the
      // lowest-numbered one is reported.
      id = R.id.infoRl1;

      RelativeLayout infoRl1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl1 == null) {
        break missingId;
      }

      id = R.id.infoRl2;

      RelativeLayout infoRl2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl2 == null) {
        break missingId;
      }

      id = R.id.infoRl3;

      RelativeLayout infoRl3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl3 == null) {
        break missingId;
      }

      id = R.id.infoRl4;

      RelativeLayout infoRl4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl4 == null) {
        break missingId;
      }

      id = R.id.infoRl5;

      RelativeLayout infoRl5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl5 == null) {
        break missingId;
      }

      id = R.id.infoRl6;

      RelativeLayout infoRl6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl6 == null) {
        break missingId;
      }

      id = R.id.infoRl7;

      RelativeLayout infoRl7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl7 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft1;

      RelativeLayout infoRlLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft1 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft2;

      RelativeLayout infoRlLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft2 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft3;

      RelativeLayout infoRlLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft3 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft4;

      RelativeLayout infoRlLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft4 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft5;

      RelativeLayout infoRlLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft5 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft6;

      RelativeLayout infoRlLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft6 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft7;

      RelativeLayout infoRlLeft7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft7 == null) {
        break missingId;
      }

      id = R.id.infoRlRight1;

      RelativeLayout infoRlRight1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight1 == null) {
        break missingId;
      }

      id = R.id.infoRlRight2;

      RelativeLayout infoRlRight2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight2 == null) {
        break missingId;
      }

      id = R.id.infoRlRight3;

      RelativeLayout infoRlRight3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight3 == null) {
        break missingId;
      }

      id = R.id.infoRlRight4;

      RelativeLayout infoRlRight4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight4 == null) {
        break missingId;
      }

      id = R.id.infoRlRight5;

      RelativeLayout infoRlRight5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight5 == null) {
        break missingId;
      }

      id = R.id.infoRlRight6;

      RelativeLayout infoRlRight6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight6 == null) {
        break missingId;
      }

      id = R.id.infoRlRight7;

      RelativeLayout infoRlRight7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight7 == null) {
        break missingId;
      }

      id = R.id.loc1;

      ImageView loc1 = ViewBindings.findChildViewById(rootView, id);
      if (loc1 == null) {
        break missingId;
      }

      id = R.id.loc2;

      ImageView loc2 = ViewBindings.findChildViewById(rootView, id);
      if (loc2 == null) {
        break missingId;
      }

      id = R.id.loc3;

      ImageView loc3 = ViewBindings.findChildViewById(rootView, id);
      if (loc3 == null) {
        break missingId;
      }

      id = R.id.loc4;

      ImageView loc4 = ViewBindings.findChildViewById(rootView, id);
      if (loc4 == null) {
        break missingId;
      }

      id = R.id.loc5;

      ImageView loc5 = ViewBindings.findChildViewById(rootView, id);
      if (loc5 == null) {
        break missingId;
      }

      id = R.id.loc6;

      ImageView loc6 = ViewBindings.findChildViewById(rootView, id);
      if (loc6 == null) {
        break missingId;
      }

      id = R.id.loc7;

      ImageView loc7 = ViewBindings.findChildViewById(rootView, id);
      if (loc7 == null) {
        break missingId;
      }

      // The only view taken without a null check: a root that is not a RelativeLayout throws
      // ClassCastException here, after all earlier lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mgrs;

      TextView mgrs = ViewBindings.findChildViewById(rootView, id);
      if (mgrs == null) {
        break missingId;
      }

      id = R.id.olc;

      TextView olc = ViewBindings.findChildViewById(rootView, id);
      if (olc == null) {
        break missingId;
      }

      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as main, so both fields refer to one
      // view.
      return new ActivityCopyInfoBinding((RelativeLayout) rootView, address, back, cl1, copy1,
          copy2, copy3, copy4, copy5, copy6, copy7, geo, geoDms, geoUtm, geohash, header, infoRl1,
          infoRl2, infoRl3, infoRl4, infoRl5, infoRl6, infoRl7, infoRlLeft1, infoRlLeft2,
          infoRlLeft3, infoRlLeft4, infoRlLeft5, infoRlLeft6, infoRlLeft7, infoRlRight1,
          infoRlRight2, infoRlRight3, infoRlRight4, infoRlRight5, infoRlRight6, infoRlRight7, loc1,
          loc2, loc3, loc4, loc5, loc6, loc7, main, mgrs, olc, title);
    }
    // Runs only after a break; getResourceName gives the package:type/name form of id, which is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
