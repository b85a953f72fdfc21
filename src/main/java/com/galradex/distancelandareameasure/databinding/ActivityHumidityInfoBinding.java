/*
 * Collects five required views of a layout whose top view is a RelativeLayout, including two
 * separate RecyclerViews, into one object whose fields never change. inflate creates the tree and
 * defers to bind, which finds each ID in order and stops at the first absent one with a
 * NullPointerException carrying its resource name. getRoot returns the top view for display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityHumidityInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * A second, independent list, resolved under the camel-case ID recycleViewTwo rather than a
     * snake-case one like recycle_view, so renaming either ID in the layout breaks only its own
     * lookup.
     */
    @NonNull
    public final RecyclerView recycleViewTwo;

    @NonNull
    public final TextView title;

    private ActivityHumidityInfoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull RecyclerView recycleView,
            @NonNull RecyclerView recycleViewTwo,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.recycleView = recycleView;
        this.recycleViewTwo = recycleViewTwo;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHumidityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; nothing is added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHumidityInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned view is the inflated top view. The
        // addView step below attaches only when attachToParent is true, and with a null parent it
        // throws.
        View root = inflater.inflate(R.layout.activity_humidity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHumidityInfoBinding bind(@NonNull View rootView) {
        // With five lookups, a layout missing only title gets through four successful finds and
        // then throws on the fifth.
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

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        // The supplied view must be a RelativeLayout or this cast throws ClassCastException.
        return new ActivityHumidityInfoBinding((RelativeLayout) rootView, backSave, header,
                recycleView, recycleViewTwo, title);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // Builds the message from the full resource name; an ID unknown to these resources makes
        // getResourceName throw instead.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
