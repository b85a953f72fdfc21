/*
 * Gives typed, non-null references to the views of the activity_gps_setting layout. inflate builds
 * the tree from that layout and passes it to bind, which can also be used on its own with an
 * existing tree. bind looks up twenty-six ids in a fixed order, then either stores them all
 * through the private constructor or throws on the first one it cannot find. Unlike the export
 * bindings, the root has no field besides rootView, and it is cast only once all lookups have
 * passed. The object holds nothing else, and getRoot returns the top RelativeLayout.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityGpsSettingBinding implements ViewBinding {
  /**
   * Set from the view bind received; getRoot returns it with no further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton arrow1;

  @NonNull
  public final ImageButton arrow3;

  @NonNull
  public final ImageButton arrow4;

  /**
   * Bound from the id back_save. Field names here are camelCase forms of snake_case ids, so the id
   * to look for in the layout is back_save, not backSave.
   */
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final RelativeLayout color1;

  @NonNull
  public final RelativeLayout color2;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final ImageView doneSave;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RelativeLayout languageRl;

  @NonNull
  public final RelativeLayout llAreaUnits;

  @NonNull
  public final RelativeLayout llDistanceUnits;

  @NonNull
  public final RelativeLayout llPolyLineColor;

  @NonNull
  public final RelativeLayout llPolygunColor;

  @NonNull
  public final RelativeLayout policyRl;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final ConstraintLayout topBarSave;

  @NonNull
  public final TextView tvAreaUnits;

  @NonNull
  public final TextView tvDistanceUnits;

  /**
   * Private, so instances come only from bind once all twenty-six views are known to be non-null;
   * every field is final and set exactly once.
   */
  private ActivityGpsSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton arrow1, @NonNull ImageButton arrow3, @NonNull ImageButton arrow4,
      @NonNull ImageView backSave, @NonNull RelativeLayout color1, @NonNull RelativeLayout color2,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull ImageView doneSave,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull TextView languageName, @NonNull RelativeLayout languageRl,
      @NonNull RelativeLayout llAreaUnits, @NonNull RelativeLayout llDistanceUnits,
      @NonNull RelativeLayout llPolyLineColor, @NonNull RelativeLayout llPolygunColor,
      @NonNull RelativeLayout policyRl, @NonNull TextView saveTx,
      @NonNull ConstraintLayout topBarSave, @NonNull TextView tvAreaUnits,
      @NonNull TextView tvDistanceUnits) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.backSave = backSave;
    this.color1 = color1;
    this.color2 = color2;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.doneSave = doneSave;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.languageName = languageName;
    this.languageRl = languageRl;
    this.llAreaUnits = llAreaUnits;
    this.llDistanceUnits = llDistanceUnits;
    this.llPolyLineColor = llPolyLineColor;
    this.llPolygunColor = llPolygunColor;
    this.policyRl = policyRl;
    this.saveTx = saveTx;
    this.topBarSave = topBarSave;
    this.tvAreaUnits = tvAreaUnits;
    this.tvDistanceUnits = tvDistanceUnits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root detached and without container
   * layout parameters.
   */
  @NonNull
  public static ActivityGpsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters. Attachment is done below by hand so that root is
    // the layout's own top view, the one bind must receive.
    View root = inflater.inflate(R.layout.activity_gps_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a bind failure leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGpsSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order listed, and id is reassigned before each search, so a break
    // leaves it naming exactly the view that was null. For example, if everything through cv2 is
    // found but done_save is not, the ninth lookup breaks with id set to R.id.done_save and the
    // remaining seventeen ids are never searched.
    missingId: {
      id = R.id.arrow1;
      ImageButton arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageButton arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageButton arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.color1;
      RelativeLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      RelativeLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.done_save;
      ImageView doneSave = ViewBindings.findChildViewById(rootView, id);
      if (doneSave == null) {
        break missingId;
      }

      // Each of the six image views is required; a layout containing only some of image1 to image6
      // fails at the first absent one in this order.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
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

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageRl;
      RelativeLayout languageRl = ViewBindings.findChildViewById(rootView, id);
      if (languageRl == null) {
        break missingId;
      }

      id = R.id.llAreaUnits;
      RelativeLayout llAreaUnits = ViewBindings.findChildViewById(rootView, id);
      if (llAreaUnits == null) {
        break missingId;
      }

      id = R.id.llDistanceUnits;
      RelativeLayout llDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceUnits == null) {
        break missingId;
      }

      id = R.id.llPolyLineColor;
      RelativeLayout llPolyLineColor = ViewBindings.findChildViewById(rootView, id);
      if (llPolyLineColor == null) {
        break missingId;
      }

      // The field and the id share the exact spelling llPolygunColor, so renaming one without the
      // other makes this lookup return null and bind fail.
      id = R.id.llPolygunColor;
      RelativeLayout llPolygunColor = ViewBindings.findChildViewById(rootView, id);
      if (llPolygunColor == null) {
        break missingId;
      }

      id = R.id.policyRl;
      RelativeLayout policyRl = ViewBindings.findChildViewById(rootView, id);
      if (policyRl == null) {
        break missingId;
      }

      id = R.id.save_tx;
      TextView saveTx = ViewBindings.findChildViewById(rootView, id);
      if (saveTx == null) {
        break missingId;
      }

      // A view carrying this id but of a type other than ConstraintLayout makes the assignment
      // throw ClassCastException instead of the missing-view error.
      id = R.id.top_bar_save;
      ConstraintLayout topBarSave = ViewBindings.findChildViewById(rootView, id);
      if (topBarSave == null) {
        break missingId;
      }

      id = R.id.tv_area_units;
      TextView tvAreaUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnits == null) {
        break missingId;
      }

      id = R.id.tv_distance_units;
      TextView tvDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnits == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all twenty-six lookups. A wrong root
      // type is therefore reported only when every required view exists; otherwise the
      // missing-view error comes first.
      return new ActivityGpsSettingBinding((RelativeLayout) rootView, arrow1, arrow3, arrow4,
          backSave, color1, color2, cv1, cv2, doneSave, image1, image2, image3, image4, image5,
          image6, languageName, languageRl, llAreaUnits, llDistanceUnits, llPolyLineColor,
          llPolygunColor, policyRl, saveTx, topBarSave, tvAreaUnits, tvDistanceUnits);
    }
    // Converts the failing numeric id into its package:type/entry resource name, ending in
    // id/done_save for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; the exception is thrown rather than a
    // value returned, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
