/*
 * Shows a forecast day's date in the title text view. setForcast stores the day, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then consumes the bits and passes the date, or null
 * when no day is set, to BindingText.setDateTime. The constructor maps two views by tag and calls
 * invalidateAll, so the first bind runs before any day is set.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.weather.model.Forecastday;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

public class HourTitleLayoutBindingImpl extends HourTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id lookups: both views are found by binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public HourTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 sizes the bindings array: index 0 is the RelativeLayout root and index 1 is the
    // name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HourTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0    , (TextView) bindings[1], (RelativeLayout) bindings[0]
        );

    // Tags were only needed to locate the views, so they are cleared here.
    this.name.setTag(null);
    this.titleRl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the "null" flag; it lies inside the 0x3 mask, so the first pass sets the date text
      // even while forcast is null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the only variable this layout accepts; others return false.
    if (3 == variableId) {
      setForcast((Forecastday) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setForcast(@Nullable Forecastday Forcast) {
    this.mForcast = Forcast;
    synchronized(this) {
      // Bit 0x1 matches the 0x3 mask, so every new day rewrites the date.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under one lock, so a setForcast during the update leaves a
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    @Nullable Forecastday mForcast = this.mForcast;
    @Nullable String forcastDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



      if (mForcast != null) {
        // read forcast.date
        forcastDate = mForcast.getDate();
      }
    }
    // This uses the same mask as the read block, so forcastDate is always the freshly read date,
    // or null when no day is set.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingText.setDateTime(this.name, forcastDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): forcast
        flag 1 (0x2L): null
    flag mapping end*/
}
