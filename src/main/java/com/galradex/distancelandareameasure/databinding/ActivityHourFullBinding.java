/*
 * Builds a holder for six required descendant views of a layout whose top view is a
 * RelativeLayout, among them a RecyclerView and a ViewPager. Either inflate overload creates the
 * view tree and hands it to bind, which resolves each ID in order and throws a
 * NullPointerException naming the first one not found. Callers reach widgets through the public
 * fields and the tree itself through getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.R;

public final class ActivityHourFullBinding implements ViewBinding {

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

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field can hold null.
     */
    private ActivityHourFullBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull ImageView information,
            @NonNull RecyclerView recycleView,
            @NonNull TextView title,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.information = information;
        this.recycleView = recycleView;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHourFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must place getRoot into the
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHourFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own top view rather than the
        // parent, which is what bind needs. Attaching is then done by addView only when asked, and
        // passing true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_hour_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHourFullBinding bind(@NonNull View rootView) {
        // Each ID is checked right after its lookup, so the error always reports the earliest
        // missing view in this sequence, for example header when back_save is present and header
        // is not.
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
        // The RecyclerView is returned as found; no adapter is attached here, so the caller must
        // supply one before it shows items.
        RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
        if (recycleView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw missingId(rootView, id);
        }

        // Throws ClassCastException if the given view is not a RelativeLayout.
        return new ActivityHourFullBinding((RelativeLayout) rootView, backSave, header, information,
                recycleView, title, viewPager);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // Resolves the ID to its full resource name for a readable message; getResourceName itself
        // throws Resources.NotFoundException if these resources do not know the ID.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
