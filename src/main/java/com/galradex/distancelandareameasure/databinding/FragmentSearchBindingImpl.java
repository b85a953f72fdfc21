/*
 * Connects the search screen to a MapViewModel and a list of addresses. The search field's text
 * mirrors the model's editSearchLive in both directions, and the no-result panel is shown only
 * while the address list is null or empty. Setters and LiveData callbacks mark bits in mDirtyFlags
 * and request a rebind. executeBindings clears those bits and updates just the text, the panel
 * visibility or the text watcher, as the bits require.
 */
package com.galradex.distancelandareameasure.databinding;

import android.location.Address;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions, with their slots; slots 0 to 2 hold the root, the
        // no-result panel and the search field, giving 8 slots in all.
        FragmentSearchBindingImpl.sViewsWithIds.put(R.id.search_card, 3);
        FragmentSearchBindingImpl.sViewsWithIds.put(R.id.back, 4);
        FragmentSearchBindingImpl.sViewsWithIds.put(R.id.search, 5);
        FragmentSearchBindingImpl.sViewsWithIds.put(R.id.result_card, 6);
        FragmentSearchBindingImpl.sViewsWithIds.put(R.id.list, 7);
    }

    private final ConstraintLayout boundView0;
    /**
     * Fires on each text change and copies the field's current text into editSearchLive, when a
     * model and its LiveData are present.
     */
    @NonNull
    private InverseBindingListener searchTextandroidTextAttrChanged;
    /**
     * Bits: 0x1 means editSearchLive changed, 0x2 model set, 0x4 address list set, and 0x8 full
     * rebind. The higher bits exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    private FragmentSearchBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Only one LiveData slot is declared, for editSearchLive.
        super(bindingComponent, root, 1, (ImageView)bindings[4], (ListView)bindings[7], (RelativeLayout)bindings[2], (MaterialCardView)bindings[6], (ImageView)bindings[5], (MaterialCardView)bindings[3], (AppCompatEditText)bindings[1]);
        this.searchTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(FragmentSearchBindingImpl.this.searchText);
                final MapViewModel mModel = FragmentSearchBindingImpl.this.mModel;
                if (mModel != null) {
                    final MutableLiveData<String> editSearchLive = mModel.getEditSearchLive();
                    if (editSearchLive != null) {
                        editSearchLive.setValue(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        (this.boundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        this.noSearchResult.setTag(null);
        this.searchText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public FragmentSearchBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, FragmentSearchBindingImpl.sIncludes, FragmentSearchBindingImpl.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks in executeBindings, so it forces the text, the panel and
            // the watcher all to be set.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 8 maps to the model and id 1 to the address list, the same ids their setters
        // announce; anything else returns false.
        boolean b = true;
        if (8 == variableId) {
            this.setModel((MapViewModel)variable);
        }
        else {
            if (1 != variableId) {
                b = false;
                return b;
            }
            this.setAddressList((List<Address>)variable);
        }
        return b;
    }

    @Override
    public void setModel(@Nullable final MapViewModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAddressList(@Nullable final List<Address> mAddressList) {
        this.mAddressList = mAddressList;
        synchronized (this) {
            // Only the panel visibility depends on bit 0x4; the search text is left untouched when
            // just the list changes.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registered LiveData, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeModelEditSearchLive((MutableLiveData<String>)object, fieldId);
    }

    private boolean onChangeModelEditSearchLive(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapViewModel mModel = this.mModel;
        final List<Address> list = this.mAddressList;
        int visibility = 0;
        String s = null;
        // 0xB covers editSearchLive changes, a new model and a full rebind; with no model the
        // registration is cleared and s stays null.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            MutableLiveData<String> mutableLiveData = null;
            if (mModel != null) {
                mutableLiveData = mModel.getEditSearchLive();
            }
            this.updateLiveDataRegistration(0, mutableLiveData);
            if (mutableLiveData != null) {
                s = mutableLiveData.getValue();
            }
        }
        boolean listIsNull = false;
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            listIsNull = list == null;
            if (listIsNull) {
                // 0x80 and 0x40 only record which branch was taken, so the emptiness check below
                // runs only on a non-null list.
                mDirtyFlags |= 0x80L;
            }
            else {
                mDirtyFlags |= 0x40L;
            }
        }
        final boolean listIsEmpty = (mDirtyFlags & 0x40L) != 0x0L && list != null && list.isEmpty();
        // The "no result" view is shown while the address list is missing or empty
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            final boolean showNoResult = listIsNull || listIsEmpty;
            // Example: an empty list gives showNoResult true and visibility stays 0, VISIBLE; a
            // list of three addresses gives false and visibility 8, GONE.
            mDirtyFlags |= showNoResult ? 0x20L : 0x10L;
            if (!showNoResult) {
                visibility = 8;
            }
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.noSearchResult.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // The library adapter skips the call when the text is unchanged, so text written back
            // by the watcher is not set again.
            TextViewBindingAdapter.setText(this.searchText, s);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // Attached only on full rebinds; with no before, on or after callbacks, each edit just
            // runs the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.searchText, null, null, null, this.searchTextandroidTextAttrChanged);
        }
    }
}
