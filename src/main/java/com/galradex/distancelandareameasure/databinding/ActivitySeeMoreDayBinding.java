/*
 * Finds and holds the views of the day forecast screen, and fails fast when the layout lacks one.
 * inflate creates the view tree and hands its root to bind. bind looks up each required id below
 * that root in a fixed order and then builds the holder, whose fields are final. getRoot gives the
 * caller the root view to place on screen.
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

/**
 * Holds typed references to the views of R.layout.activity_see_more_day: the top bar with the
 * city name and the list of forecast days.
 */
public final class ActivitySeeMoreDayBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView information;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every view has been checked to be non-null.
     */
    private ActivitySeeMoreDayBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull ImageView information,
            @NonNull RecyclerView recycleView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.information = information;
        this.recycleView = recycleView;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeeMoreDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeeMoreDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent but never attaches here, so the parent still supplies the
        // root's layout parameters. attachToParent then adds the root in a separate step. With
        // attachToParent true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_see_more_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeeMoreDayBinding bind(@NonNull View rootView) {
        // Checks the ids in a fixed order and stops at the first missing one. If several views are
        // absent, the exception names only the first: with header missing, back_save is found and
        // the exception names header.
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

        id = R.id.information;
        ImageView information = ViewBindings.findChildViewById(rootView, id);
        if (information == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recycle_view;
        RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
        if (recycleView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        // The cast assumes the layout root is a RelativeLayout. Any other root throws
        // ClassCastException, but only after all five lookups have succeeded.
        return new ActivitySeeMoreDayBinding((RelativeLayout) rootView, backSave, header,
                information, recycleView, title);
    }

    /**
     * Returns the exception instead of throwing it, so that each check in bind can read throw
     * missingId(...). getResourceName yields the full package:type/entry name and throws if id is
     * not a resource.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
