/*
 * Binds a screen layout whose top view is a RelativeLayout and whose nineteen required descendants
 * are a back image, a header, eight numbered ImageViews, eight numbered RelativeLayouts and a
 * title. The inflate overloads create the tree and call bind, which runs one lookup per ID in a
 * fixed order and throws a NullPointerException naming the first missing resource. Once built, the
 * object only hands out its final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityInformationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final ConstraintLayout header;

    /**
     * image1 to image8 are separate fields rather than an array, so code that handles all eight
     * must name each one.
     */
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

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image8;

    /**
     * rl1 to rl8 likewise stand alone; their numbers mirror the image fields, but nothing in this
     * class links an image to a layout of the same number.
     */
    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final RelativeLayout rl5;

    @NonNull
    public final RelativeLayout rl6;

    @NonNull
    public final RelativeLayout rl7;

    @NonNull
    public final RelativeLayout rl8;

    @NonNull
    public final TextView title;

    /**
     * Takes all nineteen found views plus the root. The argument order in bind must match this
     * parameter order, since swapping same-typed arguments such as image3 and image4 would still
     * compile and silently mislabel the fields.
     */
    private ActivityInformationBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull ConstraintLayout header,
            @NonNull ImageView image1,
            @NonNull ImageView image2,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image5,
            @NonNull ImageView image6,
            @NonNull ImageView image7,
            @NonNull ImageView image8,
            @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout rl2,
            @NonNull RelativeLayout rl3,
            @NonNull RelativeLayout rl4,
            @NonNull RelativeLayout rl5,
            @NonNull RelativeLayout rl6,
            @NonNull RelativeLayout rl7,
            @NonNull RelativeLayout rl8,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.header = header;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl7 = rl7;
        this.rl8 = rl8;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the top view is what comes back and bind can search it. A
        // given parent only lends layout params here; it receives the view at addView, and only if
        // attachToParent is true. A true flag with a null parent throws a NullPointerException
        // there.
        View root = inflater.inflate(R.layout.activity_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInformationBinding bind(@NonNull View rootView) {
        // The two header lookups come first; if either is missing, none of the sixteen numbered
        // views are searched.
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

        // The eight ImageView lookups run image1 to image8 in numeric order; a missing image5, for
        // example, stops the bind after image1 to image4 have been found.
        id = R.id.image1;
        ImageView image1 = ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image2;
        ImageView image2 = ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image3;
        ImageView image3 = ViewBindings.findChildViewById(rootView, id);
        if (image3 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image4;
        ImageView image4 = ViewBindings.findChildViewById(rootView, id);
        if (image4 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image5;
        ImageView image5 = ViewBindings.findChildViewById(rootView, id);
        if (image5 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image6;
        ImageView image6 = ViewBindings.findChildViewById(rootView, id);
        if (image6 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image7;
        ImageView image7 = ViewBindings.findChildViewById(rootView, id);
        if (image7 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.image8;
        ImageView image8 = ViewBindings.findChildViewById(rootView, id);
        if (image8 == null) {
            throw missingId(rootView, id);
        }

        // The RelativeLayout lookups follow all the images in the same numeric order, so a missing
        // rl1 is reported only when the ten views before it exist.
        id = R.id.rl1;
        RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
        if (rl1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl2;
        RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
        if (rl2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl3;
        RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
        if (rl3 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl4;
        RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
        if (rl4 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl5;
        RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
        if (rl5 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl6;
        RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
        if (rl6 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl7;
        RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
        if (rl7 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rl8;
        RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
        if (rl8 == null) {
            throw missingId(rootView, id);
        }

        // Last lookup; reaching the constructor below means all nineteen IDs resolved.
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
        // even though every child was found.
        return new ActivityInformationBinding((RelativeLayout) rootView, backSave, header, image1,
                image2, image3, image4, image5, image6, image7, image8, rl1, rl2, rl3, rl4, rl5,
                rl6, rl7, rl8, title);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // Converts the ID to its full resource name so the message identifies the view; an ID
        // unknown to these resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
