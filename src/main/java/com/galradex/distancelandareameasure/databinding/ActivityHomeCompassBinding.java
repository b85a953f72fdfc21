/*
 * Inflates or wraps a layout whose top view is a RelativeLayout and exposes eight of its
 * descendant views as final public fields, one of them wrapped in a nested BannerLayoutBinding.
 * Both inflate overloads lead into bind, which looks up each required ID in turn and fails fast
 * with a NullPointerException naming the first missing resource. Nothing changes after
 * construction, so callers read the fields directly and get the top view through getRoot.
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

public final class ActivityHomeCompassBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backSave;

    @NonNull
    public final RelativeLayout compass1;

    @NonNull
    public final RelativeLayout compass2;

    @NonNull
    public final RelativeLayout compass3;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView logo;

    /**
     * Not a view but a child binding, built by BannerLayoutBinding.bind from the view found under
     * the mainbanner ID, so the banner's own views are reached through this object.
     */
    @NonNull
    public final BannerLayoutBinding mainbanner;

    @NonNull
    public final TextView saveTx;

    /**
     * Private so that instances come only from bind, which constructs one only after every lookup
     * has succeeded, so no field is ever null.
     */
    private ActivityHomeCompassBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backSave,
            @NonNull RelativeLayout compass1,
            @NonNull RelativeLayout compass2,
            @NonNull RelativeLayout compass3,
            @NonNull ConstraintLayout header,
            @NonNull ImageView logo,
            @NonNull BannerLayoutBinding mainbanner,
            @NonNull TextView saveTx) {
        this.rootView = rootView;
        this.backSave = backSave;
        this.compass1 = compass1;
        this.compass2 = compass2;
        this.compass3 = compass3;
        this.header = header;
        this.logo = logo;
        this.mainbanner = mainbanner;
        this.saveTx = saveTx;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeCompassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeCompassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a given parent supply layout params during inflation,
        // while adding to it is decided separately by attachToParent. A true flag with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_home_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeCompassBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and the first absent ID ends the bind; for example, if
        // back_save exists but compass2 does not, the exception names compass2 and the two views
        // already found are dropped.
        int id = R.id.back_save;
        ImageView backSave = ViewBindings.findChildViewById(rootView, id);
        if (backSave == null) {
            throw missingId(rootView, id);
        }

        id = R.id.compass1;
        RelativeLayout compass1 = ViewBindings.findChildViewById(rootView, id);
        if (compass1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.compass2;
        RelativeLayout compass2 = ViewBindings.findChildViewById(rootView, id);
        if (compass2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.compass3;
        RelativeLayout compass3 = ViewBindings.findChildViewById(rootView, id);
        if (compass3 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            throw missingId(rootView, id);
        }

        id = R.id.mainbanner;
        // Fetched as a plain View and handed to BannerLayoutBinding.bind, which builds the nested
        // binding from it.
        View mainbannerView = ViewBindings.findChildViewById(rootView, id);
        if (mainbannerView == null) {
            throw missingId(rootView, id);
        }
        BannerLayoutBinding mainbanner = BannerLayoutBinding.bind(mainbannerView);

        id = R.id.save_tx;
        TextView saveTx = ViewBindings.findChildViewById(rootView, id);
        if (saveTx == null) {
            throw missingId(rootView, id);
        }

        // The cast assumes the supplied view is a RelativeLayout; any other type fails here with a
        // ClassCastException, after all lookups have already succeeded.
        return new ActivityHomeCompassBinding((RelativeLayout) rootView, backSave, compass1,
                compass2, compass3, header, logo, mainbanner, saveTx);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into its full resource name for the message. The
        // exception is returned rather than thrown, so each call site writes throw and the
        // compiler treats that branch as ending.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
