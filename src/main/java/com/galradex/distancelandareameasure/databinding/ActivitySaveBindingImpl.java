/*
 * Builds the save screen binding by walking an inflated activity_save tree once. mapBindings fills
 * an 18-slot array from the id-to-slot table, and the private constructor hands those slots to the
 * base fields. The layout binds no expressions, so mDirtyFlags only records that a pass is pending
 * and executeBindings just clears it. invalidateAll, hasPendingBindings and executeBindings each
 * touch that flag under the object's lock.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

/**
 * Binding for activity_save with no variables. Every view is found by its id; the root is mainRl.
 */
public class ActivitySaveBindingImpl extends ActivitySaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A view whose id is not listed here
        // gets no slot and no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_save, 1);
        sViewsWithIds.put(R.id.back_save, 2);
        sViewsWithIds.put(R.id.done_save, 3);
        sViewsWithIds.put(R.id.measure_name, 4);
        sViewsWithIds.put(R.id.cancel_measure_name, 5);
        sViewsWithIds.put(R.id.measure_desc, 6);
        sViewsWithIds.put(R.id.cancel_measure_desc, 7);
        sViewsWithIds.put(R.id.group_spin_layout, 8);
        sViewsWithIds.put(R.id.group_name, 9);
        sViewsWithIds.put(R.id.group_dropdown_arrow, 10);
        sViewsWithIds.put(R.id.group_spin, 11);
        sViewsWithIds.put(R.id.camera, 12);
        sViewsWithIds.put(R.id.preicon, 13);
        sViewsWithIds.put(R.id.gallery, 14);
        sViewsWithIds.put(R.id.preicon2, 15);
        sViewsWithIds.put(R.id.image_recycle, 16);
        sViewsWithIds.put(R.id.add_group_icon, 17);
    }

    public ActivitySaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 and the views found by id in slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order: addGroupIcon comes
     * from slot 17 and mainRl from slot 0. A view of another class in a slot fails here with
     * ClassCastException.
     */
    private ActivitySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the layout's binding tag from the root. setRootTag then stores this binding on
        // the root, so a later bind or getBinding on the same root finds this instance.
        this.mainRl.setTag(null);
        setRootTag(root);
        // Marks a pass as pending, so that executeBindings runs once before the screen is first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag the layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true, because the layout has no
        // variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from an expression, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
