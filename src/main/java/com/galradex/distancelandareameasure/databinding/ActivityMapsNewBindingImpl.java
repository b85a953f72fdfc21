/*
 * Binds the maps screen layout to a MapViewModel. The static tables tell mapBindings where each
 * view and included layout lands in a 67-slot array, and the constructor hands those slots to the
 * superclass fields. Two LiveData<String> values from the view model are shown in firstText and
 * secTxt. The three included bindings are invalidated, rebound and given the lifecycle owner
 * together with this one. Changes are recorded as bits in mDirtyFlags under the instance lock, and
 * executeBindings later takes and clears them and rewrites only the text views whose bits are set.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galradex.distancelandareameasure.R;

/**
 * Bit layout of mDirtyFlags: 0x1 add-photo include, 0x2 first LiveData, 0x4 second LiveData, 0x8
 * search include, 0x10 GPS include, 0x20 view model replaced, 0x40 full refresh.
 */
public class ActivityMapsNewBindingImpl extends ActivityMapsNewBinding  {

    /**
     * Included layouts, keyed by the slot of the view that contains them; built once and shared by
     * every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots for views found by ID; slots 0 to 4 are absent here because those
     * views are found by their binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 67 is the slot count: the highest slot used (66) plus one, and the same size the public
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        // The three layouts included inside the slot-1 CoordinatorLayout get slots 6, 7 and 8, in
        // the same order as their names and layout resources; the constructor casts those slots to
        // AddPhotoDialogBinding, GpsLayoutBinding and FragmentSearchBinding.
        sIncludes.setIncludes(1, 
            new String[] {"add_photo_dialog", "fragment_search", "gps_layout"},
            new int[] {6, 7, 8},
            new int[] {R.layout.add_photo_dialog,
                R.layout.fragment_search,
                R.layout.gps_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 holds a plain view, which the constructor wraps with
        // BottomSheetDialogLayoutBinding.bind only when it is non-null, unlike slots 6 to 8 which
        // arrive as bindings.
        sViewsWithIds.put(R.id.bsdCall, 5);
        sViewsWithIds.put(R.id.selected_mark_img, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.measure_tab, 11);
        sViewsWithIds.put(R.id.icon1, 12);
        sViewsWithIds.put(R.id.icon2, 13);
        sViewsWithIds.put(R.id.measure_detail, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.measure_value, 16);
        sViewsWithIds.put(R.id.measure_desc, 17);
        sViewsWithIds.put(R.id.offerRl, 18);
        sViewsWithIds.put(R.id.offerGif, 19);
        sViewsWithIds.put(R.id.countdown, 20);
        sViewsWithIds.put(R.id.bottom_lay, 21);
        sViewsWithIds.put(R.id.backward, 22);
        sViewsWithIds.put(R.id.forward, 23);
        sViewsWithIds.put(R.id.remove_add, 24);
        sViewsWithIds.put(R.id.revert, 25);
        sViewsWithIds.put(R.id.save_measure_img_lay, 26);
        sViewsWithIds.put(R.id.photo_recycle, 27);
        sViewsWithIds.put(R.id.selected_mark_card, 28);
        sViewsWithIds.put(R.id.selected_lat, 29);
        sViewsWithIds.put(R.id.selected_lng, 30);
        sViewsWithIds.put(R.id.fab_area, 31);
        sViewsWithIds.put(R.id.textOne, 32);
        sViewsWithIds.put(R.id.fab_distance, 33);
        sViewsWithIds.put(R.id.textTwo, 34);
        sViewsWithIds.put(R.id.fab_pov, 35);
        sViewsWithIds.put(R.id.textThree, 36);
        sViewsWithIds.put(R.id.fab, 37);
        sViewsWithIds.put(R.id.textFour, 38);
        sViewsWithIds.put(R.id.gotoPrem, 39);
        sViewsWithIds.put(R.id.shimmerBg, 40);
        sViewsWithIds.put(R.id.bottomLl, 41);
        sViewsWithIds.put(R.id.preLl1, 42);
        sViewsWithIds.put(R.id.preIcon1, 43);
        sViewsWithIds.put(R.id.preLl2, 44);
        sViewsWithIds.put(R.id.preIcon2, 45);
        sViewsWithIds.put(R.id.preLl3, 46);
        sViewsWithIds.put(R.id.preIcon3, 47);
        sViewsWithIds.put(R.id.preLl4, 48);
        sViewsWithIds.put(R.id.preIcon4, 49);
        sViewsWithIds.put(R.id.preSwitch, 50);
        sViewsWithIds.put(R.id.current_location, 51);
        sViewsWithIds.put(R.id.zoom_out, 52);
        sViewsWithIds.put(R.id.zoom_in, 53);
        sViewsWithIds.put(R.id.top_bar_maps, 54);
        sViewsWithIds.put(R.id.back_maps, 55);
        sViewsWithIds.put(R.id.gps_map_tx_topbar, 56);
        sViewsWithIds.put(R.id.cancel_maps, 57);
        sViewsWithIds.put(R.id.edit_maps, 58);
        sViewsWithIds.put(R.id.start_maps, 59);
        sViewsWithIds.put(R.id.delete_maps, 60);
        sViewsWithIds.put(R.id.share_maps, 61);
        sViewsWithIds.put(R.id.import_maps, 62);
        sViewsWithIds.put(R.id.search_maps, 63);
        sViewsWithIds.put(R.id.map_mode_maps, 64);
        sViewsWithIds.put(R.id.save_maps, 65);
        sViewsWithIds.put(R.id.fragment_container, 66);
    }
    /**
     * Slot 0, the layout root, kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the parent view of the three included layouts.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once, using sIncludes and sViewsWithIds to fill a
     * 67-entry array that the private constructor then unpacks by slot.
     */
    public ActivityMapsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private ActivityMapsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching the IDs 0 to 4 handled in
        // onFieldChange; the other arguments are slots cast to each view's type, and a slot
        // holding a view of a different type makes its cast throw ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (com.galradex.distancelandareameasure.databinding.AddPhotoDialogBinding) bindings[6]
            , (bindings[5]!=null) ? com.galradex.distancelandareameasure.databinding.BottomSheetDialogLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.galradex.distancelandareameasure.databinding.GpsLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[65]
            , (com.galradex.distancelandareameasure.gps.utils.MyLinear) bindings[26]
            , (com.galradex.distancelandareameasure.databinding.FragmentSearchBinding) bindings[7]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            );
        // Sets every bit; invalidateAll below then narrows the field to the single full-refresh
        // bit 0x40.
        this.mDirtyFlags = -1L;
        // Links each included binding to this one, so its rebind requests go through this parent.
        setContainedBinding(this.bottomSheet);
        // Clears the binding tag that mapBindings used to find this view; firstText and secTxt are
        // the two views executeBindings writes to.
        this.firstText.setTag(null);
        setContainedBinding(this.gpsLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootParent.setTag(null);
        setContainedBinding(this.searchLayout);
        this.secTxt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so both texts are set even before a view model arrives; with
        // none, both read null and show a single space.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x40 instead of OR-ing, because 0x40 lies in both text
     * masks (0x62 and 0x64) and so already covers every text update; the includes keep their own
     * flags and are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        bottomSheet.invalidateAll();
        searchLayout.invalidateAll();
        gpsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding has any dirty bit or if any of the three includes does; the
     * lock guards only this binding's own field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (gpsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable ID 13, the view model, is accepted; any other ID returns false without
     * touching state, and a value of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Even a null or unchanged view model marks 0x20, which lies in both 0x62 and 0x64, so the
     * next pass re-reads both LiveData fields and rewrites both texts.
     */
    @Override
    public void setViewModel(@Nullable com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 13 is the same variable ID that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all three includes, so the LiveData registered in executeBindings
     * and in the includes is observed against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
        gpsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field IDs 0 to 4 map to bits 0x1 to 0x10; a true return asks for a rebind, and an
     * unknown ID returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((com.galradex.distancelandareameasure.databinding.AddPhotoDialogBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFirstTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchLayout((com.galradex.distancelandareameasure.databinding.FragmentSearchBinding) object, fieldId);
            case 4 :
                return onChangeGpsLayout((com.galradex.distancelandareameasure.databinding.GpsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, counts; a change reported for a specific property
     * returns false and marks nothing.
     */
    private boolean onChangeBottomSheet(com.galradex.distancelandareameasure.databinding.AddPhotoDialogBinding BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in 0x62 but not in 0x64: when only this LiveData emits, executeBindings
     * rewrites firstText and leaves secTxt alone.
     */
    private boolean onChangeViewModelFirstTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirror case: bit 0x4 lies only in 0x64, so only secTxt is rewritten.
     */
    private boolean onChangeViewModelSecTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 here and 0x10 below fall outside 0x66, so the pass they cause skips both text views
     * and only runs the includes.
     */
    private boolean onChangeSearchLayout(com.galradex.distancelandareameasure.databinding.FragmentSearchBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpsLayout(com.galradex.distancelandareameasure.databinding.GpsLayoutBinding GpsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so bits that another thread sets while
        // views are being updated survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstTextLiveGetValue = null;
        boolean viewModelFirstTextLiveGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstTextLive = null;
        java.lang.String viewModelSecTextLiveGetValue = null;
        boolean viewModelSecTextLiveGetValueJavaLangObjectNull = false;
        com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecTextLive = null;
        java.lang.String viewModelFirstTextLiveGetValueJavaLangObjectNullViewModelFirstTextText = null;
        java.lang.String viewModelSecTextLiveGetValueJavaLangObjectNullViewModelSecTextText = null;

        // 0x66 is the union of both text masks; dirty bits of only 0x1, 0x8 or 0x10 skip every
        // view-model read.
        if ((dirtyFlags & 0x66L) != 0) {
            // Example: if the view model's first LiveData holds null, the value below becomes a
            // single space, so firstText never receives null text.
            if ((dirtyFlags & 0x62L) != 0) {



                // The LiveData object is fetched from the view model again each time this branch
                // runs, so a new LiveData instance is picked up on the next pass.
                if (viewModel != null) {
                    // read viewModel.getFirstTextLive()
                    viewModelFirstTextLive = viewModel.getFirstTextLive();
                }
                // Moves the slot-1 observer onto this LiveData, or drops it when the view model or
                // its LiveData is null, so later emissions reach onFieldChange as local field 1.
                updateLiveDataRegistration(1, viewModelFirstTextLive);


                if (viewModelFirstTextLive != null) {
                    // read viewModel.getFirstTextLive().getValue()
                    viewModelFirstTextLiveGetValue = viewModelFirstTextLive.getValue();
                }


                // read viewModel.firstTextLive.getValue() == null
                viewModelFirstTextLiveGetValueJavaLangObjectNull = (viewModelFirstTextLiveGetValue) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelFirstTextLiveGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.firstTextLive.getValue() == null ? " " : viewModel.firstTextLive.getValue()
                viewModelFirstTextLiveGetValueJavaLangObjectNullViewModelFirstTextText = ((viewModelFirstTextLiveGetValue) == (null)) ? (" ") : (viewModelFirstTextLiveGetValue);
            }
            // Same steps for the second LiveData, observed as local field 2 and shown in secTxt.
            if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.secTextLive
                    viewModelSecTextLive = viewModel.getSecTextLive();
                }
                updateLiveDataRegistration(2, viewModelSecTextLive);


                if (viewModelSecTextLive != null) {
                    // read viewModel.secTextLive.getValue()
                    viewModelSecTextLiveGetValue = viewModelSecTextLive.getValue();
                }


                // read viewModel.secTextLive.getValue() == null
                viewModelSecTextLiveGetValueJavaLangObjectNull = (viewModelSecTextLiveGetValue) == (null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSecTextLiveGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.secTextLive.getValue() == null ? " " : viewModel.secTextLive.getValue()
                viewModelSecTextLiveGetValueJavaLangObjectNullViewModelSecTextText = ((viewModelSecTextLiveGetValue) == (null)) ? (" ") : (viewModelSecTextLiveGetValue);
            }
        }
        // Each text is written only when its mask matched, so an unrelated change leaves the
        // view's current text as it is.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelFirstTextLiveGetValueJavaLangObjectNullViewModelFirstTextText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTxt, viewModelSecTextLiveGetValueJavaLangObjectNullViewModelSecTextText);
        }
        // The includes run on every pass, whichever bits were set, after this binding's own views.
        executeBindingsOn(bottomSheet);
        executeBindingsOn(searchLayout);
        executeBindingsOn(gpsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
