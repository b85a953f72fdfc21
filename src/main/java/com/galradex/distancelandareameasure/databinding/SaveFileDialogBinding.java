/*
 * Binds the save_file_dialog layout, whose root is a MaterialCardView, to fields for its text
 * input layout, file name field and two buttons. inflate creates the layout and passes its root to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first one missing, so a returned binding always has every field set.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SaveFileDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputLayout editLay;

  @NonNull
  public final TextInputEditText fileNameEdit;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialButton2;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private SaveFileDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputLayout editLay, @NonNull TextInputEditText fileNameEdit,
      @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2) {
    this.rootView = rootView;
    this.editLay = editLay;
    this.fileNameEdit = fileNameEdit;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new root, not the parent, while the
    // parent is still used for layout params. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.save_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFileDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_lay;
      // Lookups run in declaration order, so if several views are absent only the first one found
      // missing is reported.
      TextInputLayout editLay = ViewBindings.findChildViewById(rootView, id);
      if (editLay == null) {
        break missingId;
      }

      id = R.id.file_name_edit;
      TextInputEditText fileNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEdit == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialButton2;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      return new SaveFileDialogBinding((MaterialCardView) rootView, editLay, fileNameEdit,
          materialButton, materialButton2);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
