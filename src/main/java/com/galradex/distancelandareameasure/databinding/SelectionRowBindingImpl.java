/*
 * Concrete binding for selection_row that keeps the checkbox and name text in step with the bound
 * KmlModel in both directions. Setting the item marks dirty bit 0x1 and requests a rebind, after
 * which executeBindings copies the item's isSelected and getName into the checkbox and polyName.
 * Bit 0x2 is set by invalidateAll, which the constructor calls. It also makes executeBindings
 * install the inverse listener that writes checkbox changes back into the item. Every method reads
 * and writes the dirty bits under the instance lock.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class SelectionRowBindingImpl extends SelectionRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.poly_desc, 4);
        sViewsWithIds.put(R.id.poly_map_card, 5);
        sViewsWithIds.put(R.id.poly_map, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Runs when the checkbox's checked state changes and pushes the new value into the current
     * item through setSelected. With no item set, the change is dropped.
     */
    private androidx.databinding.InverseBindingListener checkboxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of kmlItem.isSelected
            boolean kmlItemIsSelected = checkbox.isChecked();
            boolean checked = kmlItemIsSelected;
            com.galradex.distancelandareameasure.gps.models.KmlModel kmlItem = mKmlItem;
            boolean kmlItemNotNull = false;

            kmlItemNotNull = (kmlItem) != (null);
            if (kmlItemNotNull) {
                kmlItem.setSelected(((boolean) (checked)));
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind.
     */
    private long mDirtyFlags = -1L;

    public SelectionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: three tagged views plus the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.checkbox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.polyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed. 0x2 alone still passes
                // the 0x3 mask, so the item is rebound too.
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
        // 7 is the binding id of kmlItem
        if (7 == variableId) {
            setKmlItem((com.galradex.distancelandareameasure.gps.models.KmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKmlItem(@Nullable com.galradex.distancelandareameasure.gps.models.KmlModel KmlItem) {
        this.mKmlItem = KmlItem;
        synchronized(this) {
            // ORs in 0x1 so that a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the kmlItem property are told before the views themselves are updated.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; a set arriving after this re-marks
            // the flags and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.gps.models.KmlModel kmlItem = mKmlItem;
        java.lang.String kmlItemGetName = null;
        boolean kmlItemIsSelected = false;
        boolean kmlItemNotNull = false;

        // Example: after setKmlItem alone the flags are 0x1. 0x1 & 0x3 is nonzero, so the views
        // update, while 0x1 & 0x2 is zero, so the listener is not reinstalled. After the
        // constructor the flags are 0x2, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // read kmlItem != null
            kmlItemNotNull = (kmlItem) != (null);
            // With a null item the defaults stay, so the checkbox is unchecked and polyName gets
            // null text.
            if (kmlItemNotNull) {

                // read kmlItem.isSelected
                kmlItemIsSelected = kmlItem.isSelected();
                // read kmlItem.getName
                kmlItemGetName = kmlItem.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, kmlItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.polyName, kmlItemGetName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // No plain checked listener is passed. Only the inverse listener is attached, and only
            // on a full invalidation.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedListener)null, checkboxCheckedAttrChanged);
        }
    }
}
