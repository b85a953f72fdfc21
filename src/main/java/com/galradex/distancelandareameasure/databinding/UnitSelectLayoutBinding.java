/*
 * Binds unit_select_layout, a RelativeLayout root holding a select ImageView and a unitName
 * TextView. inflate builds the view tree and delegates to bind, which resolves both children by id
 * before constructing the immutable binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class UnitSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView unitName;

  /**
   * Private so that instances come only from bind, which guarantees every field is non-null.
   */
  private UnitSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView select,
      @NonNull TextView unitName) {
    this.rootView = rootView;
    this.select = select;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.unit_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSelectLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.select;
      // select is checked before unitName, so when both are missing the exception names select.
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      return new UnitSelectLayoutBinding((RelativeLayout) rootView, select, unitName);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
