/*
 * Holds the views of the delete-measurement dialog: a ConstraintLayout root, two ImageViews, a
 * nested ConstraintLayout, two RelativeLayouts and two TextViews. inflate builds the layout and
 * passes it to bind. bind looks up each required child by id in a fixed order. It either builds
 * the binding or throws an exception that names the first id it could not find. The fields are
 * final, so a built binding always points at the same views.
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

public final class DeleteMeasurementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView deleteDialogIcon;

  @NonNull
  public final ConstraintLayout deleteDialogPopupBg;

  @NonNull
  public final RelativeLayout deleteMeasurement;

  @NonNull
  public final TextView deleteMeasurementTx;

  @NonNull
  public final TextView deleteSupportingTx;

  @NonNull
  public final RelativeLayout noDeleteDialog;

  private DeleteMeasurementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView deleteDialogIcon,
      @NonNull ConstraintLayout deleteDialogPopupBg, @NonNull RelativeLayout deleteMeasurement,
      @NonNull TextView deleteMeasurementTx, @NonNull TextView deleteSupportingTx,
      @NonNull RelativeLayout noDeleteDialog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteDialogIcon = deleteDialogIcon;
    this.deleteDialogPopupBg = deleteDialogPopupBg;
    this.deleteMeasurement = deleteMeasurement;
    this.deleteMeasurementTx = deleteMeasurementTx;
    this.deleteSupportingTx = deleteSupportingTx;
    this.noDeleteDialog = noDeleteDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and adds the view itself afterwards. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delete_measurement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new view for every required child before returning.
    return bind(root);
  }

  @NonNull
  public static DeleteMeasurementDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of the block leaves id on the view
    // that was missing. For example, if cancel, delete_dialog_icon and delete_dialog_popup_bg are
    // found but delete_measurement is not, the exception names delete_measurement.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches rootView's child views for this id.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_dialog_icon;
      ImageView deleteDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogIcon == null) {
        break missingId;
      }

      id = R.id.delete_dialog_popup_bg;
      ConstraintLayout deleteDialogPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogPopupBg == null) {
        break missingId;
      }

      id = R.id.delete_measurement;
      RelativeLayout deleteMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (deleteMeasurement == null) {
        break missingId;
      }

      id = R.id.delete_measurement_tx;
      TextView deleteMeasurementTx = ViewBindings.findChildViewById(rootView, id);
      if (deleteMeasurementTx == null) {
        break missingId;
      }

      id = R.id.delete_supporting_tx;
      TextView deleteSupportingTx = ViewBindings.findChildViewById(rootView, id);
      if (deleteSupportingTx == null) {
        break missingId;
      }

      id = R.id.no_delete_dialog;
      RelativeLayout noDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (noDeleteDialog == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; if rootView is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DeleteMeasurementDialogBinding((ConstraintLayout) rootView, cancel,
          deleteDialogIcon, deleteDialogPopupBg, deleteMeasurement, deleteMeasurementTx,
          deleteSupportingTx, noDeleteDialog);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
