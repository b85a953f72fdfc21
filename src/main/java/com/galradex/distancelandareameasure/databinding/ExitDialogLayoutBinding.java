/*
 * Holds typed references to the views of exit_dialog_layout. inflate builds the tree and passes it
 * to bind, which looks up seven children by id in a fixed order. The binding is built only if all
 * seven are found; otherwise bind throws with the name of the first missing id. The root
 * ConstraintLayout is reached only through getRoot. exitDialogPopupBg is a separate child found by
 * its own id and is not the root.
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

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout continueWithoutSaving;

  @NonNull
  public final ImageView exitDialogIcon;

  @NonNull
  public final ConstraintLayout exitDialogPopupBg;

  @NonNull
  public final TextView leaveWithoutSavingTx;

  @NonNull
  public final RelativeLayout noExitDialog;

  @NonNull
  public final TextView submissionTx;

  /**
   * Private, so the only way to get an instance is bind, after every view has passed its null
   * check.
   */
  private ExitDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RelativeLayout continueWithoutSaving, @NonNull ImageView exitDialogIcon,
      @NonNull ConstraintLayout exitDialogPopupBg, @NonNull TextView leaveWithoutSavingTx,
      @NonNull RelativeLayout noExitDialog, @NonNull TextView submissionTx) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.continueWithoutSaving = continueWithoutSaving;
    this.exitDialogIcon = exitDialogIcon;
    this.exitDialogPopupBg = exitDialogPopupBg;
    this.leaveWithoutSavingTx = leaveWithoutSavingTx;
    this.noExitDialog = noExitDialog;
    this.submissionTx = submissionTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so layout params from a container are not
    // applied and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root equal to the inflated layout rather than the parent;
    // attaching is done by addView instead. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly the first
    // absent view. For example, a layout missing only submission_tx passes six checks and reports
    // that id.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.continue_without_saving;
      RelativeLayout continueWithoutSaving = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutSaving == null) {
        break missingId;
      }

      id = R.id.exit_dialog_icon;
      ImageView exitDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogIcon == null) {
        break missingId;
      }

      id = R.id.exit_dialog_popup_bg;
      ConstraintLayout exitDialogPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogPopupBg == null) {
        break missingId;
      }

      id = R.id.leave_without_saving_tx;
      TextView leaveWithoutSavingTx = ViewBindings.findChildViewById(rootView, id);
      if (leaveWithoutSavingTx == null) {
        break missingId;
      }

      id = R.id.no_exit_dialog;
      RelativeLayout noExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (noExitDialog == null) {
        break missingId;
      }

      id = R.id.submission_tx;
      TextView submissionTx = ViewBindings.findChildViewById(rootView, id);
      if (submissionTx == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ExitDialogLayoutBinding((ConstraintLayout) rootView, cancel, continueWithoutSaving,
          exitDialogIcon, exitDialogPopupBg, leaveWithoutSavingTx, noExitDialog, submissionTx);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
