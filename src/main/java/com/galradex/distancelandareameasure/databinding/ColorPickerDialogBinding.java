/*
 * Wraps an inflated color_picker_dialog tree in an object with typed fields for its six required
 * child views. inflate builds the tree and passes it to bind. bind checks cancelButton, close,
 * colorPicker, header, okButton and rl in that order and throws on the first one missing. The root
 * is returned by getRoot as a RelativeLayout.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.defaults.colorpicker.ColorPickerView;

import com.galradex.distancelandareameasure.R;

/**
 * Holds typed references to the views of R.layout.color_picker_dialog. The root fills the window,
 * and rl is the panel holding the picker and its two buttons.
 */
public final class ColorPickerDialogBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView close;

    /**
     * The picker view comes from the top.defaults.colorpicker library. If the view with this id
     * has a different class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final RelativeLayout rl;

    /**
     * The constructor is private, so a binding exists only after bind has found all six views.
     */
    private ColorPickerDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull ImageView close,
            @NonNull ColorPickerView colorPicker,
            @NonNull RelativeLayout header,
            @NonNull TextView okButton,
            @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.close = close;
        this.colorPicker = colorPicker;
        this.header = header;
        this.okButton = okButton;
        this.rl = rl;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false, so the returned view is the layout root itself.
        // Attaching, if requested, is done separately on the next lines.
        View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerDialogBinding bind(@NonNull View rootView) {
        // The order of the checks decides which id is named when several views are missing.
        int id = R.id.cancelButton;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw missingId(rootView, id);
        }

        id = R.id.colorPicker;
        ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
        if (colorPicker == null) {
            throw missingId(rootView, id);
        }

        // The same R.id.header id is a ConstraintLayout in activity_uvinfo but a RelativeLayout
        // here. Each binding casts it to its own layout's type, so the two must not be mixed.
        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.okButton;
        TextView okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl;
        RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
        if (rl == null) {
            throw missingId(rootView, id);
        }

        // If the root view is not a RelativeLayout, this cast throws ClassCastException.
        return new ColorPickerDialogBinding((RelativeLayout) rootView, cancelButton, close,
                colorPicker, header, okButton, rl);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // missingId builds and returns the exception rather than throwing it. The caller writes
        // throw, so the compiler sees that the path ends there.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
