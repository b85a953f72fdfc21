/*
 * Binds a saved-items screen's two spinners to a MapViewModel in both directions. The selected
 * positions of the type and group spinners follow the model's typeLive and groupNameLive integers,
 * and the user's selections are written back into them. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the spinners whose bits are set.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

public class FragmentSavedBindingImpl extends FragmentSavedBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Maps each view id that has no binding expression to its slot in the bindings array;
        // slots 0 to 2 hold the root and the two bound spinners.
        sViewsWithIds = new SparseIntArray();
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.top_bar_saved, 3);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.back_saved, 4);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.gps_map_tx_topbar, 5);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.type_spinner_layout, 6);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.group_spinner_layout, 7);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.saved_recycle, 8);
        FragmentSavedBindingImpl.sViewsWithIds.put(R.id.logog, 9);
    }

    private final ConstraintLayout boundView0;
    /**
     * Runs when the group spinner's selection changes and copies the new position into the model's
     * groupNameLive; it does nothing while no model is set or the model returns null LiveData.
     */
    @NonNull
    private InverseBindingListener groupSpinnerListener;
    /**
     * Same as the group listener, but for the type spinner and typeLive.
     */
    @NonNull
    private InverseBindingListener typeSpinnerListener;
    /**
     * Bit set of pending work: 0x1 means typeLive changed, 0x2 groupNameLive changed, 0x4 a new
     * model was set, and 0x8 a full rebind. Every read and write of this field holds the instance
     * lock.
     */
    private long mDirtyFlags;

    /**
     * Takes the views found by mapBindings in slot order; slot 1 is the type spinner and slot 2
     * the group spinner, matching the casts passed up. The 2 passed to the superclass is the
     * number of LiveData slots this binding registers.
     */
    private FragmentSavedBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView)bindings[4], (TextView)bindings[5], (AppCompatSpinner)bindings[2], (ConstraintLayout)bindings[7], (RelativeLayout)bindings[9], (RecyclerView)bindings[8], (ConstraintLayout)bindings[3], (AppCompatSpinner)bindings[1], (ConstraintLayout)bindings[6]);
        this.groupSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final int selectedItemPosition = FragmentSavedBindingImpl.this.groupSpinner.getSelectedItemPosition();
                final MapViewModel mModel = FragmentSavedBindingImpl.this.mModel;
                if (mModel != null) {
                    final MutableLiveData<Integer> groupNameLive = mModel.getGroupNameLive();
                    if (groupNameLive != null) {
                        // This binding also observes the same LiveData, so the write marks bit 0x2
                        // and a later pass re-applies the same position to the spinner.
                        groupNameLive.setValue(selectedItemPosition);
                    }
                }
            }
        };
        this.typeSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final int selectedItemPosition = FragmentSavedBindingImpl.this.typeSpinner.getSelectedItemPosition();
                final MapViewModel mModel = FragmentSavedBindingImpl.this.mModel;
                if (mModel != null) {
                    final MutableLiveData<Integer> typeLive = mModel.getTypeLive();
                    if (typeLive != null) {
                        typeLive.setValue(selectedItemPosition);
                    }
                }
            }
        };
        // All bits are set first, then invalidateAll narrows them to 0x8 so the first
        // executeBindings does the full pass.
        this.mDirtyFlags = -1L;
        this.groupSpinner.setTag(null);
        (this.boundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        this.typeSpinner.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public FragmentSavedBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 10 is the total number of view slots: the root, the two spinners and the seven ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, FragmentSavedBindingImpl.sIncludes, FragmentSavedBindingImpl.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x8 alone makes every check in executeBindings
            // pass, since each mask includes it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind is still owed.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 8, the same id setModel announces, is accepted; any other id returns
        // false so the caller knows this layout does not use it.
        if (8 == variableId) {
            this.setModel((MapViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable final MapViewModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new model, or
            // treat both as absent if it is null, and move the observers over.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for typeLive and 1 for
        // groupNameLive.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeModelGroupNameLive((MutableLiveData<Integer>)object, fieldId);
            }
            case 0: {
                return this.onChangeModelTypeLive((MutableLiveData<Integer>)object, fieldId);
            }
        }
    }

    private boolean onChangeModelTypeLive(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored, and false
        // tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelGroupNameLive(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for the next one instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapViewModel mModel = this.mModel;
        // Both positions default to 0, which is also what safeUnbox gives for a null model, null
        // LiveData or null value.
        int groupNamePosition = 0;
        int typePosition = 0;
        if ((0xFL & mDirtyFlags) != 0x0L) {
            // 0xD is the type bit plus the model and full-rebind bits. Example: if only
            // groupNameLive changed, the flags are 0x2, so this block is skipped and the type
            // spinner is left alone.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                MutableLiveData<Integer> typeLive = null;
                if (mModel != null) {
                    typeLive = mModel.getTypeLive();
                }
                // Registering even a null LiveData drops the observer on a previous model's field
                // in slot 0.
                this.updateLiveDataRegistration(0, typeLive);
                typePosition = ViewDataBinding.safeUnbox(typeLive != null ? typeLive.getValue() : null);
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                MutableLiveData<Integer> groupNameLive = null;
                if (mModel != null) {
                    groupNameLive = mModel.getGroupNameLive();
                }
                this.updateLiveDataRegistration(1, groupNameLive);
                groupNamePosition = ViewDataBinding.safeUnbox(groupNameLive != null ? groupNameLive.getValue() : null);
            }
        }
        if ((0xEL & mDirtyFlags) != 0x0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.groupSpinner, groupNamePosition);
        }
        // Two-way binding listeners are attached only on the initial full rebind
        if ((0x8L & mDirtyFlags) != 0x0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.groupSpinner, null, null, this.groupSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, null, null, this.typeSpinnerListener);
        }
        // On the first pass the group selection is applied before the listeners are attached, and
        // the type selection after.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.typeSpinner, typePosition);
        }
    }
}
