/*
 * Wraps an inflated activity_uvinfo view tree in an object whose fields point at its four required
 * child views. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and throws on the first one that is absent, so a binding that is returned never has
 * a missing field. getRoot gives back the root RelativeLayout that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Holds typed references to the views of R.layout.activity_uvinfo: the top bar, the day strip and
 * the hourly UV list.
 */
public final class ActivityUvinfoBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to RelativeLayout, and it is what getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RecyclerView recycleViewTwo;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private ActivityUvinfoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull RecyclerView recycleView,
            @NonNull RecyclerView recycleViewTwo) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.recycleView = recycleView;
        this.recycleViewTwo = recycleViewTwo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUvinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUvinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false here, so the call returns the layout's own root
        // rather than the parent. The parent is still passed so the root's layout params are built
        // for that container.
        View root = inflater.inflate(R.layout.activity_uvinfo, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUvinfoBinding bind(@NonNull View rootView) {
        // Reusing id for every lookup lets missingId report exactly which view was absent. The
        // checks run in order, so only the first missing view is reported.
        int id = R.id.back_save;
        ImageView backSave = ViewBindings.findChildViewById(rootView, id);
        if (backSave == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recycle_view;
        RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
        if (recycleView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recycleViewTwo;
        RecyclerView recycleViewTwo = ViewBindings.findChildViewById(rootView, id);
        if (recycleViewTwo == null) {
            throw missingId(rootView, id);
        }

        // If rootView is not a RelativeLayout, this cast throws ClassCastException.
        return new ActivityUvinfoBinding((RelativeLayout) rootView, backSave, header, recycleView,
                recycleViewTwo);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the int id into its readable package:type/entry form, so the error
        // message names the view rather than showing a bare number.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
