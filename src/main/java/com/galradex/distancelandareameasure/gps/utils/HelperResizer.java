/*
 * Holds the screen size in static fields set by getheightandwidth. That method must run before
 * setSize or setMargin, or they scale against 0 and give zero sizes and margins. Analytics logging
 * is a separate static helper.
 */
package com.galradex.distancelandareameasure.gps.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sizes views from a 1080 x 1920 design (see NewHelperResizer) and logs screen events.
 */
public class HelperResizer {

    public static int width;
    public static int height;

    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = NewHelperResizer.params(view);
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        // Unlike setSize, margins always scale top and bottom by height against 1920.
        NewHelperResizer.margins(view, width * left / 1080, height * top / 1920, width * right / 1080, height * bottom / 1920);
    }

    /**
     * Logs the opening of a screen, e.g. "Start Activity" as the event "Start_Activity".
     */
    public static void sendFirebaseEvent(Context context, String name) {
        Bundle bundle = new Bundle();
        // The bundle keeps the name with its spaces, while the event name replaces them with
        // underscores.
        bundle.putString("screen", name);
        FirebaseAnalytics.getInstance(context).logEvent(name.replace(" ", "_"), bundle);
    }
}
