/*
 * Binds the maps activity layout's views to a MapViewModel and keeps two TextViews, firstText and
 * secTxt, in step with the model's firstTextLive and secTextLive strings. The static tables assign
 * every view and included layout a slot in a 31-entry array, and the constructor passes those
 * slots to the superclass fields. Each kind of change sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose bits are set, showing a single space when a LiveData value is null. The three included
 * bindings are invalidated, given the lifecycle owner, checked for pending work and executed
 * together with this one.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class ActivityMapsBindingImpl extends ActivityMapsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of binding slots and must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Layouts included inside the view at slot 1 (the CoordinatorLayout read from bindings[1]
        // in the constructor) go to slots 4, 5 and 6. The name, slot and layout arrays are
        // parallel, so the entries at the same position must stay together.
        sIncludes.setIncludes(1, 
            new String[] {"add_photo_dialog", "fragment_search", "gps_layout"},
            new int[] {4, 5, 6},
            new int[] {R.layout.add_photo_dialog, R.layout.fragment_search, R.layout.gps_layout});
        // Views located by id take slots 7 to 30. Slots 0 to 3 hold the root and the three views
        // whose tags the constructor clears, and slots 4 to 6 hold the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_parent, 7);
        sViewsWithIds.put(R.id.measure_tab, 8);
        sViewsWithIds.put(R.id.measure_detail, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.measure_value, 11);
        sViewsWithIds.put(R.id.measure_desc, 12);
        sViewsWithIds.put(R.id.selected_mark_card, 13);
        sViewsWithIds.put(R.id.selected_lat, 14);
        sViewsWithIds.put(R.id.selected_lng, 15);
        sViewsWithIds.put(R.id.selected_mark_img, 16);
        sViewsWithIds.put(R.id.bottom_lay, 17);
        sViewsWithIds.put(R.id.backward, 18);
        sViewsWithIds.put(R.id.remove_add, 19);
        sViewsWithIds.put(R.id.revert, 20);
        sViewsWithIds.put(R.id.forward, 21);
        sViewsWithIds.put(R.id.fab_distance, 22);
        sViewsWithIds.put(R.id.fab_area, 23);
        sViewsWithIds.put(R.id.fab_pov, 24);
        sViewsWithIds.put(R.id.fab, 25);
        sViewsWithIds.put(R.id.add_photo, 26);
        sViewsWithIds.put(R.id.save_measure_img_lay, 27);
        sViewsWithIds.put(R.id.photo_recycle, 28);
        sViewsWithIds.put(R.id.fragment_container, 29);
        sViewsWithIds.put(R.id.navigation_menu, 30);
    }
    /**
     * Held only here because the superclass constructor takes no CoordinatorLayout, although its
     * slot 1 is filled by mapBindings.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 of onFieldChange. The
        // arguments must follow the superclass parameter order exactly, and each cast reads the
        // slot assigned in the static block; for example, add_photo is slot 26 and comes first.
        super(bindingComponent, root, 5
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.galradex.distancelandareameasure.gps.utils.MyLinear) bindings[17]
            , (com.galradex.distancelandareameasure.databinding.AddPhotoDialogBinding) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (com.galradex.distancelandareameasure.databinding.GpsLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.galradex.distancelandareameasure.gps.utils.MyLinear) bindings[27]
            , (com.galradex.distancelandareameasure.databinding.FragmentSearchBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            );
        // Makes this binding the container of the included binding, so that the child is refreshed
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.bottomSheet);
        // The tags are cleared once mapBindings has used them to find these views, which leaves
        // each tag free for other uses.
        this.drawerLay.setTag(null);
        this.firstText.setTag(null);
        setContainedBinding(this.gpsLayout);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.searchLayout);
        this.secTxt.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first binding pass writes both texts from whatever
        // view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies outside the field bits (0x1 to 0x10) and the view model bit (0x20)
                // but is part of both masks 0x62 and 0x64, so it forces both texts to be
                // recomputed.
                mDirtyFlags = 0x40L;
        }
        bottomSheet.invalidateAll();
        searchLayout.invalidateAll();
        gpsLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        // 13 is the id of the "viewModel" variable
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
        // The field is assigned before the bit is set and the rebind is requested, so that the
        // next pass reads the new model. Bit 0x20 is in both 0x62 and 0x64, so changing the model
        // re-reads both LiveData objects and re-registers both observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed inside the included layouts follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
        gpsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an observable was registered. Slots 1 and 2 are the
        // LiveData objects registered in executeBindings, and slots 0, 3 and 4 are the included
        // bindings. A true result asks the framework for a rebind.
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
     * Only fieldId 0, a change of the whole object, sets a bit. Any other property id returns
     * false and causes no rebind. Bits 0x1, 0x8 and 0x10 appear in no mask in executeBindings, so
     * they only cause a pass in which executeBindingsOn refreshes the child.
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
     * Bit 0x2 appears only in mask 0x62, so a new firstTextLive value refreshes firstText and
     * leaves secTxt alone.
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
     * Bit 0x4 appears only in mask 0x64, so only secTxt is refreshed.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecTextLive = null;
        java.lang.String secTxtAndroidViewModelSecTextLiveNullJavaLangStringAndViewModelSecTextLiveValue = null;
        java.lang.String firstTextAndroidViewModelFirstTextLiveNullJavaLangStringAndViewModelFirstTextLiveValue = null;
        java.lang.String viewModelFirstTextLiveValue = null;
        java.lang.String viewModelSecTextLiveValue = null;
        boolean androidViewModelFirstTextLiveNull = false;
        boolean androidViewModelSecTextLiveNull = false;

        // 0x66 is 0x2 | 0x4 | 0x20 | 0x40, which covers every change that can affect either text.
        if ((dirtyFlags & 0x66L) != 0) {


                // 0x62 is firstTextLive (0x2), the view model (0x20) or invalidateAll (0x40).
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstTextLive
                        viewModelFirstTextLive = viewModel.getFirstTextLive();
                    }
                    // Registration runs even when the LiveData is null, so if the model is cleared
                    // or returns a different LiveData, the observer on slot 1 moves with it or is
                    // dropped.
                    updateLiveDataRegistration(1, viewModelFirstTextLive);


                    if (viewModelFirstTextLive != null) {
                        // read viewModel.firstTextLive.getValue()
                        viewModelFirstTextLiveValue = viewModelFirstTextLive.getValue();
                    }


                    // read (viewModel.firstTextLive.getValue()) == (null)
                    androidViewModelFirstTextLiveNull = (viewModelFirstTextLiveValue) == (null);
                    // The chosen null branch is recorded only in the local copy of the flags,
                    // never in mDirtyFlags.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidViewModelFirstTextLiveNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // 0x64 is secTextLive (0x4), the view model (0x20) or invalidateAll (0x40), the
                // mirror of the firstText branch.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secTextLive
                        viewModelSecTextLive = viewModel.getSecTextLive();
                    }
                    updateLiveDataRegistration(2, viewModelSecTextLive);


                    if (viewModelSecTextLive != null) {
                        // read viewModel.secTextLive.getValue()
                        viewModelSecTextLiveValue = viewModelSecTextLive.getValue();
                    }


                    // read (viewModel.secTextLive.getValue()) == (null)
                    androidViewModelSecTextLiveNull = (viewModelSecTextLiveValue) == (null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidViewModelSecTextLiveNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }
        // A null value becomes a single space. For example, with no view model,
        // viewModelSecTextLive stays null, its value stays null and secTxt shows " ".
        if ((dirtyFlags & 0x64L) != 0) {
                // read (viewModel.secTextLive.getValue()) == (null) ? " " : viewModel.secTextLive.getValue()
                secTxtAndroidViewModelSecTextLiveNullJavaLangStringAndViewModelSecTextLiveValue = ((androidViewModelSecTextLiveNull) ? (" ") : (viewModelSecTextLiveValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // read (viewModel.firstTextLive.getValue()) == (null) ? " " : viewModel.firstTextLive.getValue()
                firstTextAndroidViewModelFirstTextLiveNullJavaLangStringAndViewModelFirstTextLiveValue = ((androidViewModelFirstTextLiveNull) ? (" ") : (viewModelFirstTextLiveValue));
        }
        // These writes run only for their own masks, so a change that affects just one text leaves
        // the other view untouched.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextAndroidViewModelFirstTextLiveNullJavaLangStringAndViewModelFirstTextLiveValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secTxt, secTxtAndroidViewModelSecTextLiveNullJavaLangStringAndViewModelSecTextLiveValue);
        }
        // The children are executed on every pass, after this binding's own views, whether or not
        // any of this binding's bits were set.
        executeBindingsOn(bottomSheet);
        executeBindingsOn(searchLayout);
        executeBindingsOn(gpsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
