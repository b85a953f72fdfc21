/*
 * Wraps an inflated custom_unit_dialog tree, giving typed access to its close icon, header, list
 * and panel. inflate creates the tree and passes it to bind. bind checks close, header,
 * recyclerview and rl in that order and throws a NullPointerException naming the first id it
 * cannot find. getRoot returns the root RelativeLayout.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Holds typed references to the views of R.layout.custom_unit_dialog, the unit list shown by the
 * distance and area unit dialogs. The root fills the window, and rl is the panel on it.
 */
public final class CustomUnitDialogBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout header;

    /**
     * The list's adapter and layout manager are not set here, so the code using this binding must
     * supply both.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rl;

    /**
     * The constructor is private, so a binding exists only after bind has found all four views.
     */
    private CustomUnitDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView close,
            @NonNull RelativeLayout header,
            @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.close = close;
        this.header = header;
        this.recyclerview = recyclerview;
        this.rl = rl;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false, so the returned view is the layout root, and
        // attaching is handled on the following lines.
        View root = inflater.inflate(R.layout.custom_unit_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomUnitDialogBinding bind(@NonNull View rootView) {
        // The order of the checks decides which missing id is reported when more than one view is
        // absent.
        int id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recyclerview;
        RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
        if (recyclerview == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl;
        RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
        if (rl == null) {
            throw missingId(rootView, id);
        }

        // If rootView is not a RelativeLayout, this cast throws ClassCastException.
        return new CustomUnitDialogBinding((RelativeLayout) rootView, close, header, recyclerview,
                rl);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The resource name replaces the bare int id in the message, so the failure names the
        // view.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
