/*
 * Wraps an inflated iap_alert_dialog_layout in one object with typed fields for its views, so
 * callers reach the close button, both headers, the icon, the card and the premium row without
 * repeated lookups. inflate always inflates unattached, adds the root to the parent itself if
 * asked, and hands the root to bind. bind resolves every field and throws on the first id it
 * cannot find. getRoot and mainRl return the same RelativeLayout.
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

import com.galradex.distancelandareameasure.R;

/**
 * Holds typed references to the views of R.layout.iap_alert_dialog_layout. The root is mainRl,
 * which fills the window; centerRl is the card with the premium offer.
 */
public final class IapAlertDialogLayoutBinding implements ViewBinding {

    /**
     * Same object as mainRl, since bind fills both from the root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout centerRl;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView headerTwo;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final RelativeLayout mainRl;

    @NonNull
    public final RelativeLayout premium;

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private IapAlertDialogLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout centerRl,
            @NonNull ImageView close,
            @NonNull TextView header,
            @NonNull TextView headerTwo,
            @NonNull ImageView icon1,
            @NonNull RelativeLayout mainRl,
            @NonNull RelativeLayout premium) {
        this.rootView = rootView;
        this.centerRl = centerRl;
        this.close = close;
        this.header = header;
        this.headerTwo = headerTwo;
        this.icon1 = icon1;
        this.mainRl = mainRl;
        this.premium = premium;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root layout params built by
        // parent. Attaching is left to the next step, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.iap_alert_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IapAlertDialogLayoutBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn among the root's descendants. The first missing one ends
        // the bind with an exception naming its id, so a layout that lacks a view fails here
        // rather than on first use.
        int id = R.id.centerRl;
        RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
        if (centerRl == null) {
            throw missingId(rootView, id);
        }

        id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }

        id = R.id.headerTwo;
        TextView headerTwo = ViewBindings.findChildViewById(rootView, id);
        if (headerTwo == null) {
            throw missingId(rootView, id);
        }

        id = R.id.icon1;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 == null) {
            throw missingId(rootView, id);
        }

        // mainRl is the root itself, so it is cast rather than looked up.
        RelativeLayout mainRl = (RelativeLayout) rootView;

        id = R.id.premium;
        RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
        if (premium == null) {
            throw missingId(rootView, id);
        }

        // The root cast holds only if the layout's top view is a RelativeLayout; any other type
        // throws ClassCastException.
        return new IapAlertDialogLayoutBinding((RelativeLayout) rootView, centerRl, close, header,
                headerTwo, icon1, mainRl, premium);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The message carries the full resource name so the missing view can be found in the
        // layout. The exception is returned rather than thrown, and callers throw it at the call
        // site.
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
