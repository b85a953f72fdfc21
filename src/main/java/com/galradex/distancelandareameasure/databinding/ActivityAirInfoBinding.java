/*
 * Finds and holds the views of the air-quality info screen, so callers reach them as typed fields
 * instead of looking them up. inflate creates the layout and hands its root to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first missing one. Only
 * when every view is found does it build the binding. The object keeps no other state; every field
 * is fixed at construction.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Holds typed references to the views of R.layout.activity_air_info: the top bar and the six
 * air-quality bands with the dividers between them.
 */
public final class ActivityAirInfoBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ImageView divider1;

    @NonNull
    public final ImageView divider2;

    @NonNull
    public final ImageView divider3;

    @NonNull
    public final ImageView divider4;

    @NonNull
    public final ImageView divider5;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityAirInfoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ImageView divider1,
            @NonNull ImageView divider2,
            @NonNull ImageView divider3,
            @NonNull ImageView divider4,
            @NonNull ImageView divider5,
            @NonNull ConstraintLayout header,
            @NonNull ImageView image1,
            @NonNull ImageView image2,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image5,
            @NonNull ImageView image6) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.header = header;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAirInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAirInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true, so inflate returns the
        // layout's own root rather than the parent. That root is added by hand just after, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_air_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if rootView lacks any of the thirteen child ids. The checks run in field order, so
     * the exception names the first id missing in that order.
     */
    @NonNull
    public static ActivityAirInfoBinding bind(@NonNull View rootView) {
        // id is reused for every lookup, so the failing branch passes missingId the id that was
        // just looked up.
        int id = R.id.back_save;
        ImageView backSave = ViewBindings.findChildViewById(rootView, id);
        if (backSave == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider1;
        ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider2;
        ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider3;
        ImageView divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider4;
        ImageView divider4 = ViewBindings.findChildViewById(rootView, id);
        if (divider4 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider5;
        ImageView divider5 = ViewBindings.findChildViewById(rootView, id);
        if (divider5 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        // header is found as a ConstraintLayout and the other twelve children as ImageViews; a
        // view of another type fails the cast on assignment.
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_1;
        ImageView image1 = ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_2;
        ImageView image2 = ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_3;
        ImageView image3 = ViewBindings.findChildViewById(rootView, id);
        if (image3 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_4;
        ImageView image4 = ViewBindings.findChildViewById(rootView, id);
        if (image4 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_5;
        ImageView image5 = ViewBindings.findChildViewById(rootView, id);
        if (image5 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image_6;
        ImageView image6 = ViewBindings.findChildViewById(rootView, id);
        if (image6 == null) {
            throw missingId(rootView, id);
        }

        // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
        return new ActivityAirInfoBinding((RelativeLayout) rootView, backSave, divider1, divider2,
                divider3, divider4, divider5, header, image1, image2, image3, image4, image5,
                image6);
    }

    /**
     * Builds the exception instead of throwing it, so each caller writes throw and the compiler
     * sees that branch end.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName gives the full package:id/name form, so for R.id.back_save the message
        // ends in id/back_save. An id unknown to these resources makes it throw
        // Resources.NotFoundException.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
