/*
 * Binds the views of the activity_area_calculater layout to typed, final fields so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands the
 * resulting view to bind. bind looks up every required id beneath that view, builds the nested
 * banner binding, and passes all results to the private constructor. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it, so an instance exists only when every
 * view was found. Once built, an instance holds no other state and its fields never change.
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

public final class ActivityAreaCalculaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once construction finishes, so callers can use them
   * directly without null checks.
   */
  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView dote;

  @NonNull
  public final ImageView downOne;

  @NonNull
  public final ImageView downTwo;

  @NonNull
  public final ImageView eight;

  @NonNull
  public final ImageView five;

  @NonNull
  public final ImageView four;

  @NonNull
  public final TextView fromAns;

  @NonNull
  public final RelativeLayout fromChange;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final TextView fromType;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Unlike the other fields, this is not a view but the binding of an included layout, created in
   * bind from the view with id mainbanner.
   */
  @NonNull
  public final BannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView nine;

  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView plusMinus;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView seven;

  @NonNull
  public final ImageView six;

  @NonNull
  public final ImageView three;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toAns;

  @NonNull
  public final RelativeLayout toChange;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final TextView toType;

  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView zero;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. Arguments are positional and many share a type, so this order must match the call
   * in bind or views would be silently swapped with no compile error.
   */
  private ActivityAreaCalculaterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backSave, @NonNull ImageView clear,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView copy, @NonNull ImageView dote,
      @NonNull ImageView downOne, @NonNull ImageView downTwo, @NonNull ImageView eight,
      @NonNull ImageView five, @NonNull ImageView four, @NonNull TextView fromAns,
      @NonNull RelativeLayout fromChange, @NonNull TextView fromTitle, @NonNull TextView fromType,
      @NonNull ConstraintLayout header, @NonNull BannerLayoutBinding mainbanner,
      @NonNull ImageView nine, @NonNull ImageView one, @NonNull ImageView plusMinus,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull ImageView remove, @NonNull ImageView seven, @NonNull ImageView six,
      @NonNull ImageView three, @NonNull TextView title, @NonNull TextView toAns,
      @NonNull RelativeLayout toChange, @NonNull TextView toTitle, @NonNull TextView toType,
      @NonNull ImageView two, @NonNull ImageView zero) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.clear = clear;
    this.constraintLayout3 = constraintLayout3;
    this.copy = copy;
    this.dote = dote;
    this.downOne = downOne;
    this.downTwo = downTwo;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.fromAns = fromAns;
    this.fromChange = fromChange;
    this.fromTitle = fromTitle;
    this.fromType = fromType;
    this.header = header;
    this.mainbanner = mainbanner;
    this.nine = nine;
    this.one = one;
    this.plusMinus = plusMinus;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.remove = remove;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.title = title;
    this.toAns = toAns;
    this.toChange = toChange;
    this.toTitle = toTitle;
    this.toType = toType;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, so after inflate it is the layout's top-level view
    // rather than any parent.
    return rootView;
  }

  @NonNull
  public static ActivityAreaCalculaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCalculaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater would otherwise return the parent rather
    // than the inflated view, and bind needs the inflated view. A given parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_area_calculater, parent, false);
    // Attaching is done by hand instead; a true flag with a null parent reaches addView on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCalculaterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block on the first missing view, whose id is then reported.
    int id;
    // Each block assigns id before searching, so a break leaves id holding exactly the one that
    // failed; moving an assignment after its lookup would report the previous id instead.
    missingId: {
      id = R.id.back_save;
      // The found view is returned typed as the local variable, so if the layout's view with this
      // id has another type, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dote;
      ImageView dote = ViewBindings.findChildViewById(rootView, id);
      if (dote == null) {
        break missingId;
      }

      id = R.id.down_one;
      ImageView downOne = ViewBindings.findChildViewById(rootView, id);
      if (downOne == null) {
        break missingId;
      }

      id = R.id.down_two;
      ImageView downTwo = ViewBindings.findChildViewById(rootView, id);
      if (downTwo == null) {
        break missingId;
      }

      id = R.id.eight;
      ImageView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ImageView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.from_ans;
      TextView fromAns = ViewBindings.findChildViewById(rootView, id);
      if (fromAns == null) {
        break missingId;
      }

      id = R.id.from_change;
      RelativeLayout fromChange = ViewBindings.findChildViewById(rootView, id);
      if (fromChange == null) {
        break missingId;
      }

      id = R.id.from_title;
      TextView fromTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.from_type;
      TextView fromType = ViewBindings.findChildViewById(rootView, id);
      if (fromType == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Looked up as a plain View because it stands for an included layout; its own binding is
      // built next.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure inside BannerLayoutBinding.bind
      // surfaces before later ids here are checked.
      BannerLayoutBinding binding_mainbanner = BannerLayoutBinding.bind(mainbanner);

      id = R.id.nine;
      ImageView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.plus_minus;
      ImageView plusMinus = ViewBindings.findChildViewById(rootView, id);
      if (plusMinus == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.seven;
      ImageView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      ImageView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_ans;
      TextView toAns = ViewBindings.findChildViewById(rootView, id);
      if (toAns == null) {
        break missingId;
      }

      id = R.id.to_change;
      RelativeLayout toChange = ViewBindings.findChildViewById(rootView, id);
      if (toChange == null) {
        break missingId;
      }

      id = R.id.to_title;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.to_type;
      TextView toType = ViewBindings.findChildViewById(rootView, id);
      if (toType == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      ImageView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root passed to bind to be a
      // RelativeLayout; any other root throws ClassCastException here.
      return new ActivityAreaCalculaterBinding((RelativeLayout) rootView, backSave, clear,
          constraintLayout3, copy, dote, downOne, downTwo, eight, five, four, fromAns, fromChange,
          fromTitle, fromType, header, binding_mainbanner, nine, one, plusMinus, relativeLayout2,
          relativeLayout3, remove, seven, six, three, title, toAns, toChange, toTitle, toType, two,
          zero);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // com.galradex.distancelandareameasure:id/zero, so the message names the exact id that was
    // last looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time, so a layout lacking any of the listed ids fails as soon
    // as this binding is created, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
