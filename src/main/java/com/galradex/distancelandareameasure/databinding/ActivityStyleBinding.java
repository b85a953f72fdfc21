/*
 * Finds and holds the views of the style screen. inflate creates the tree and passes its root to
 * bind. bind checks each required id under that root, throws for the first one that is absent, and
 * otherwise returns a holder whose fields are all final.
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
 * Holds typed references to the views of R.layout.activity_style: the top bar and the grid of
 * compass dial styles.
 */
public final class ActivityStyleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after each view has been found.
     */
    private ActivityStyleBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only. With attachToParent true the
        // root is then added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStyleBinding bind(@NonNull View rootView) {
        // Lookups run back_save, then header, then recyclerView, and the first one missing is the
        // only one named in the exception.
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

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException
        // follows the successful lookups.
        return new ActivityStyleBinding((RelativeLayout) rootView, backSave, header, recyclerView);
    }

    /**
     * Returns, rather than throws, a NullPointerException whose message holds the full resource
     * name of the missing id.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
