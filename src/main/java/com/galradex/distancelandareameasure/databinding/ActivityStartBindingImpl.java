/*
 * Concrete start screen binding: a static table maps each identified view id to a slot in a
 * 21-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * hands each slot to the superclass fields. The layout has no binding expressions, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a single flag.
 * setViewModel stores the view model without scheduling any work.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the indexes read in the private constructor; slot 0 is kept for the
        // root, so the 20 ids take slots 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainbanner, 1);
        sViewsWithIds.put(R.id.start_logo, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.premium, 4);
        sViewsWithIds.put(R.id.btn_start, 5);
        sViewsWithIds.put(R.id.btn_saved, 6);
        sViewsWithIds.put(R.id.setting, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.compass, 10);
        sViewsWithIds.put(R.id.weather, 11);
        sViewsWithIds.put(R.id.unit_convter, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.statusText, 14);
        sViewsWithIds.put(R.id.signInWithGoogle, 15);
        sViewsWithIds.put(R.id.googleCV, 16);
        sViewsWithIds.put(R.id.googleIcon, 17);
        sViewsWithIds.put(R.id.signInWithGoogleText, 18);
        sViewsWithIds.put(R.id.synchronizeData, 19);
        sViewsWithIds.put(R.id.syncText, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root in slot 0 plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange observing nothing; slot 1 is wrapped
        // through BannerLayoutBinding.bind when present, and null is passed when that view is
        // absent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (bindings[1]!=null) ? com.galradex.distancelandareameasure.databinding.BannerLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Slot 0 is the root RelativeLayout; clearing its tag removes the layout marker used while
        // mapping, and setRootTag then attaches this binding to root so it can be found from the
        // view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs; this replaces the
        // all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use;
                // requestRebind runs outside the lock and schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has run executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For example setVariable(13, vm) stores vm and returns true, while any other id returns
        // false and changes nothing; with id 13, an object that is not a MapViewModel fails the
        // cast.
        boolean variableSet = true;
        // 13 is the id of viewModel.
        if (13 == variableId) {
            setViewModel((com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel ViewModel) {
        // No expression in this layout reads the view model, so storing it needs no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every view is found by its id and none is bound from an expression, so a pass only
        // clears the flags.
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
