/*
 * Implements the image_item binding with a bit mask of pending work, guarded by this instance's
 * lock. Setters and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the mask in one locked step and reloads the photo if either bit was set. The constructor
 * maps the layout's views into slots and starts with a full refresh.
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
 * Binds one ImageModel into a photo row: the photo at imageItem's path is loaded through
 * ImageListAdapter.loadImage, with R.drawable.image shown until it arrives. Dirty bits: 0x1
 * imageItem, 0x2 full refresh.
 */
public class ImageItemBindingImpl extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete button is looked up by id, into slot 2. Slot 0 is the root and slot 1 is
        // the photo view, both found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed by mapBindings, so clearing them leaves the views' tag slots
        // empty.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. invalidateAll narrows the mask to 0x2,
        // so the first pass loads the photo even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x3 test treats a full refresh the same as
                // an imageItem change.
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
        // 6 is the id of imageItem.
        if (6 == variableId) {
            // A value of any other type throws ClassCastException here.
            setImageItem((com.galradex.distancelandareameasure.gps.database.ImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageItem(@Nullable com.galradex.distancelandareameasure.gps.database.ImageModel ImageItem) {
        this.mImageItem = ImageItem;
        synchronized(this) {
            // OR keeps a pending full refresh: after the constructor's 0x2, setting a model gives
            // 0x3, and one pass still handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable imageItem property before the rebind is scheduled.
        notifyPropertyChanged(6);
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
            // Reading and clearing in one locked step means a setter that races this pass is
            // either seen now or sets a bit that schedules the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.gps.database.ImageModel imageItem = mImageItem;
        java.lang.String imageItemPath = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (imageItem != null) {
                // read imageItem.path
                imageItemPath = imageItem.getPath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null path leaves the placeholder in place.
            com.galradex.distancelandareameasure.gps.adapter.ImageListAdapter.loadImage(this.mboundView1, imageItemPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.image));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageItem
        flag 1 (0x2L): null
    flag mapping end*/
}
