/*
 * Holds direct references to the views of the bottom_sheet_dialog_layout resource, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and then calls bind, or from bind on a tree that already exists. bind resolves each
 * required child by id in a fixed order and returns a binding only after every lookup has
 * succeeded. The private constructor only stores what bind found. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and through the mainRl field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * All view fields are final and assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life and does not follow views that are later swapped out of
 * the tree.
 */
public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private: outside code reaches it through getRoot, which returns it typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout blanck;

  @NonNull
  public final ConstraintLayout cl1;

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
  public final LinearLayout exportJSON;

  @NonNull
  public final LinearLayout exportKML;

  @NonNull
  public final LinearLayout exportPDF;

  @NonNull
  public final LinearLayout exportXLS;

  @NonNull
  public final TextView geo;

  @NonNull
  public final TextView geoDms;

  @NonNull
  public final TextView geoUtm;

  @NonNull
  public final TextView geohash;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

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

  /**
   * Seven numbered sets of infoRl, infoRlLeft, infoRlRight, copy and loc views each have their own
   * field and their own lookup in bind. Adding another row means adding a field, a constructor
   * parameter, an assignment and a lookup in matching positions.
   */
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

  @NonNull
  public final LinearLayout llZero;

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
   * Same object as rootView: bind does not search for it but casts the root itself, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView mgrs;

  @NonNull
  public final TextView olc;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It takes the root followed by
   * the 55 public view references, in the order the fields are declared, and just stores them.
   */
  private BottomSheetDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText address, @NonNull LinearLayout blanck, @NonNull ConstraintLayout cl1,
      @NonNull ImageView copy1, @NonNull ImageView copy2, @NonNull ImageView copy3,
      @NonNull ImageView copy4, @NonNull ImageView copy5, @NonNull ImageView copy6,
      @NonNull ImageView copy7, @NonNull LinearLayout exportJSON,
      @NonNull LinearLayout exportKML, @NonNull LinearLayout exportPDF,
      @NonNull LinearLayout exportXLS, @NonNull TextView geo, @NonNull TextView geoDms,
      @NonNull TextView geoUtm, @NonNull TextView geohash, @NonNull ImageView image12,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull RelativeLayout infoRl1,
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
      @NonNull LinearLayout llZero, @NonNull ImageView loc1, @NonNull ImageView loc2,
      @NonNull ImageView loc3, @NonNull ImageView loc4, @NonNull ImageView loc5,
      @NonNull ImageView loc6, @NonNull ImageView loc7, @NonNull RelativeLayout mainRl,
      @NonNull TextView mgrs, @NonNull TextView olc) {
    this.rootView = rootView;
    this.address = address;
    this.blanck = blanck;
    this.cl1 = cl1;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.copy3 = copy3;
    this.copy4 = copy4;
    this.copy5 = copy5;
    this.copy6 = copy6;
    this.copy7 = copy7;
    this.exportJSON = exportJSON;
    this.exportKML = exportKML;
    this.exportPDF = exportPDF;
    this.exportXLS = exportXLS;
    this.geo = geo;
    this.geoDms = geoDms;
    this.geoUtm = geoUtm;
    this.geohash = geohash;
    this.image12 = image12;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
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
    this.llZero = llZero;
    this.loc1 = loc1;
    this.loc2 = loc2;
    this.loc3 = loc3;
    this.loc4 = loc4;
    this.loc5 = loc5;
    this.loc6 = loc6;
    this.loc7 = loc7;
    this.mainRl = mainRl;
    this.mgrs = mgrs;
    this.olc = olc;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the root element are
   * therefore not turned into layout parameters, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true, the addView call below
   * dereferences null and throws NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout parameters for the root
    // from the parent's type without attaching it. Attaching, if asked for, is done separately by
    // the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      // Adds the root with the layout parameters made during inflation. bind only searches below
      // the root, so attaching first does not change which children it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any tree whose root holds this layout's children. It throws
   * NullPointerException for the first required child it cannot find. If every lookup up to loc7
   * succeeds but the root is not a RelativeLayout, it throws ClassCastException instead. A root
   * that is not a ViewGroup yields no children, so the lookup for address already fails.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each id is assigned before its lookup, so any break leaves this block with id holding the id
    // that just failed. The block ends in a return, so control reaches the code after it only
    // through a break. The label and the String named missingId below live in separate Java
    // namespaces and do not clash.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.blanck;
      LinearLayout blanck = ViewBindings.findChildViewById(rootView, id);
      if (blanck == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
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

      // Worked case: if the tree has no view with the copy3 id, address through copy2 are found,
      // id is set to copy3's id, the lookup returns null, and the break carries that id to the
      // error message.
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

      id = R.id.exportJSON;
      LinearLayout exportJSON = ViewBindings.findChildViewById(rootView, id);
      if (exportJSON == null) {
        break missingId;
      }

      id = R.id.exportKML;
      LinearLayout exportKML = ViewBindings.findChildViewById(rootView, id);
      if (exportKML == null) {
        break missingId;
      }

      id = R.id.exportPDF;
      LinearLayout exportPDF = ViewBindings.findChildViewById(rootView, id);
      if (exportPDF == null) {
        break missingId;
      }

      id = R.id.exportXLS;
      LinearLayout exportXLS = ViewBindings.findChildViewById(rootView, id);
      if (exportXLS == null) {
        break missingId;
      }

      id = R.id.geo;
      TextView geo = ViewBindings.findChildViewById(rootView, id);
      if (geo == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as geo_dms and geo_utm, are held here in
      // camelCase locals and fields.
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

      id = R.id.image12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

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

      id = R.id.llZero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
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

      // The child lookups search below the root, so the root cannot be found that way and is taken
      // directly. The cast throws ClassCastException here, before mgrs and olc are checked, if the
      // root is not a RelativeLayout.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      // These last two lookups run after the cast, so a non-RelativeLayout root is reported as a
      // ClassCastException even when mgrs or olc is also missing.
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

      // Casts the root again for the rootView parameter, which yields the same object as mainRl.
      // The arguments must follow the constructor's parameter order exactly, because many
      // neighbouring parameters share a type and a swap would compile but bind the wrong view.
      return new BottomSheetDialogLayoutBinding((RelativeLayout) rootView, address, blanck, cl1,
          copy1, copy2, copy3, copy4, copy5, copy6, copy7, exportJSON, exportKML, exportPDF,
          exportXLS, geo, geoDms, geoUtm, geohash, image12, image2, image3, image4, image5, infoRl1,
          infoRl2, infoRl3, infoRl4, infoRl5, infoRl6, infoRl7, infoRlLeft1, infoRlLeft2,
          infoRlLeft3, infoRlLeft4, infoRlLeft5, infoRlLeft6, infoRlLeft7, infoRlRight1,
          infoRlRight2, infoRlRight3, infoRlRight4, infoRlRight5, infoRlRight6, infoRlRight7,
          llZero, loc1, loc2, loc3, loc4, loc5, loc6, loc7, mainRl, mgrs, olc);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/copy3. An id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return of bind true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
