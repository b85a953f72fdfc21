/*
 * Concrete binding for the photo dialog. A static table maps the five child ids to slots in an
 * array that mapBindings fills from the view tree, and the constructor passes those slots to the
 * parent's fields. No variables or observable fields exist, so the dirty flag only signals that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddPhotoDialogBindingImpl extends AddPhotoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indexes. Slot 0 holds the root, so the children use 1 to 5, and
        // the constructor must read the same indexes; for example, bottom_cam at slot 1 becomes
        // bottomCam.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.bottom_cam, 1);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.textOne, 2);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.bottom_gal, 3);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.textTwo, 4);
        sViewsWithIds.put(com.galradex.distancelandareameasure.R.id.export_list, 5);
    }

    public AddPhotoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddPhotoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // this.root is the ConstraintLayout field, while setRootTag receives the root View
        // parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit ever set; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock that hasPendingBindings and invalidateAll use
        // keeps reads and writes of mDirtyFlags consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
