package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    /**
     * Null here, so no included layout is bound through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slot indices 1 to 20. Each id must appear once, because a
        // second put for the same key overwrites the first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.mainbanner, 1);
        sViewsWithIds.put(R.ViewIds.start_logo, 2);
        sViewsWithIds.put(R.ViewIds.constraintLayout, 3);
        sViewsWithIds.put(R.ViewIds.premium, 4);
        sViewsWithIds.put(R.ViewIds.btn_start, 5);
        sViewsWithIds.put(R.ViewIds.btn_saved, 6);
        sViewsWithIds.put(R.ViewIds.setting, 7);
        sViewsWithIds.put(R.ViewIds.linearLayout, 8);
        sViewsWithIds.put(R.ViewIds.textView10, 9);
        sViewsWithIds.put(R.ViewIds.compass, 10);
        sViewsWithIds.put(R.ViewIds.weather, 11);
        sViewsWithIds.put(R.ViewIds.unit_convter, 12);
        sViewsWithIds.put(R.ViewIds.divider, 13);
        sViewsWithIds.put(R.ViewIds.statusText, 14);
        sViewsWithIds.put(R.ViewIds.signInWithGoogle, 15);
        sViewsWithIds.put(R.ViewIds.googleCV, 16);
        sViewsWithIds.put(R.ViewIds.googleIcon, 17);
        sViewsWithIds.put(R.ViewIds.signInWithGoogleText, 18);
        sViewsWithIds.put(R.ViewIds.synchronizeData, 19);
        sViewsWithIds.put(R.ViewIds.syncText, 20);
    }
    @NonNull
    private final RelativeLayoutHolder unusedPlaceholder = null;
}
