/*
 * Keeps the text of one saved-city row in step with a LocationModel. setData stores the model,
 * sets dirty bit 0x1 and asks for a rebind, and the constructor's invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the lock, and if either bit was set it
 * writes the model's name into textView3. mDirtyFlags is the only state shared between the setter
 * and the binding pass, and every access to it holds the object's lock.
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
 * Binds one LocationModel into a saved-city row: textView3 shows its name. Dirty bits: 0x1 data,
 * 0x2 full refresh.
 */
public class CityAdapterLayoutBindingImpl extends CityAdapterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views take no expression, so they are located by id and mapped to slots 2 and 3.
        // textView3 is found by its tag in slot 1, and the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CityAdapterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root, textView3, imageView and delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CityAdapterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These calls clear the tags that mapBindings used to locate these views. setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Marking everything dirty means the first pass sets textView3 even if setData is never
        // called, in which case the text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the full-refresh bit 0x2 replaces whatever was
                // pending. executeBindings treats 0x2 the same as 0x1 through its mask 0x3.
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
        // An unknown id returns false and leaves the binding unchanged. A value of the wrong type
        // for id 2 throws ClassCastException.
        boolean variableSet = true;
        // 2 is the id of data.
        if (2 == variableId) {
            setData((com.galradex.distancelandareameasure.weather.model.LocationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galradex.distancelandareameasure.weather.model.LocationModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 2 are told that it changed. requestRebind then
        // schedules executeBindings, so several setter calls can be folded into one pass.
        notifyPropertyChanged(2);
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
            // Copying and clearing the flags under the lock means a setData that arrives during
            // the pass sets a fresh bit and a new rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.weather.model.LocationModel data = mData;
        java.lang.String dataName = null;

        // The mask 0x3 is the data bit 0x1 plus the full-refresh bit 0x2. For example, after
        // setData the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read. If data is null,
        // dataName stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
