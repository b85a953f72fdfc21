/*
 * Abstract data-binding class for the selection_row layout. It exposes the card, checkbox, two
 * text views, map view and map card, plus one bound variable of type KmlModel. Callers set the
 * variable through setKmlItem, which the concrete subclass implements to schedule a rebind, and
 * getKmlItem returns whatever was last set. The inflate and bind overloads forward to
 * ViewDataBinding with the selection_row layout id, filling in DataBindingUtil's default component
 * when none is given.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SelectionRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView polyDesc;

  @NonNull
  public final MapView polyMap;

  @NonNull
  public final MaterialCardView polyMapCard;

  @NonNull
  public final TextView polyName;

  /**
   * Current row item, null until set. It is marked Bindable so a notifyPropertyChanged on its id
   * reaches observers.
   */
  @Bindable
  protected KmlModel mKmlItem;

  protected SelectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardView, MaterialCheckBox checkbox, TextView polyDesc, MapView polyMap,
      MaterialCardView polyMapCard, TextView polyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.polyDesc = polyDesc;
    this.polyMap = polyMap;
    this.polyMapCard = polyMapCard;
    this.polyName = polyName;
  }

  /**
   * Implementations store the item and mark it dirty, so the views update on the next rebind
   * rather than inside this call.
   */
  public abstract void setKmlItem(@Nullable KmlModel kmlItem);

  @Nullable
  public KmlModel getKmlItem() {
    return mKmlItem;
  }

  @NonNull
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; the library inflates selection_row and returns its
    // binding.
    return ViewDataBinding.<SelectionRowBinding>inflateInternal(inflater, R.layout.selection_row, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectionRowBinding>inflateInternal(inflater, R.layout.selection_row, null, false, component);
  }

  public static SelectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from selection_row.
    return (SelectionRowBinding)bind(component, view, R.layout.selection_row);
  }
}
