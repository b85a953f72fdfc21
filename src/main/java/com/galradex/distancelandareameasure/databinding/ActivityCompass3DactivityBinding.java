/*
 * Turns the compass screen's layout into a typed holder. inflate builds the view tree from the
 * layout resource and hands its top view to bind, which finds each required child by ID and stores
 * it in a final public field. Callers reach the tree through getRoot and those fields, and no
 * other state is kept. A layout without one of the required children makes bind throw instead of
 * returning a partial holder.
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

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * holder refers to a view that was found.
 */
public final class ActivityCompass3DactivityBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind; a layout whose root is another type
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final TextView degree;

  @NonNull
  public final LinearLayout degreeLl;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView horizontalVertical;

  /**
   * Found as a child with the ID main, so it is a separate ImageView below the root, not the root
   * itself.
   */
  @NonNull
  public final ImageView main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView saveTx;

  @NonNull
  public final TextView upDown;

  private ActivityCompass3DactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView backSave, @NonNull ImageView compass,
      @NonNull TextView degree, @NonNull LinearLayout degreeLl, @NonNull RelativeLayout footer,
      @NonNull ConstraintLayout header, @NonNull TextView horizontalVertical,
      @NonNull ImageView main, @NonNull RelativeLayout relativeLayout, @NonNull TextView saveTx,
      @NonNull TextView upDown) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backSave = backSave;
    this.compass = compass;
    this.degree = degree;
    this.degreeLl = degreeLl;
    this.footer = footer;
    this.header = header;
    this.horizontalVertical = horizontalVertical;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.saveTx = saveTx;
    this.upDown = upDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCompass3DactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompass3DactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params; when
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_compass3_dactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so after a break leaves the labeled block, id still
   * holds the ID that failed. Lookups run in name order: if compass is absent, arrow and backSave
   * are found, the break fires with id equal to R.id.compass, and the message ends with that
   * resource's name.
   */
  @NonNull
  public static ActivityCompass3DactivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;

      // findChildViewById searches the root's children and their subtrees, and its result is cast
      // to the declared type on assignment, so a view of another type under this ID throws
      // ClassCastException rather than yielding null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_save;

      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.compass;

      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.degree;

      TextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.degreeLl;

      LinearLayout degreeLl = ViewBindings.findChildViewById(rootView, id);
      if (degreeLl == null) {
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

      id = R.id.horizontal_vertical;

      TextView horizontalVertical = ViewBindings.findChildViewById(rootView, id);
      if (horizontalVertical == null) {
        break missingId;
      }

      id = R.id.main;

      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.relativeLayout;

      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.save_tx;

      TextView saveTx = ViewBindings.findChildViewById(rootView, id);
      if (saveTx == null) {
        break missingId;
      }

      id = R.id.up_down;

      TextView upDown = ViewBindings.findChildViewById(rootView, id);
      if (upDown == null) {
        break missingId;
      }

      return new ActivityCompass3DactivityBinding((RelativeLayout) rootView, arrow, backSave,
          compass, degree, degreeLl, footer, header, horizontalVertical, main, relativeLayout,
          saveTx, upDown);
    }
    // Reached only by a break; getResourceName turns the int ID into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
