package com.galradex.distancelandareameasure.gps.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080-px-wide design. Call getheightandwidth first; the sizes and margins are
 * then scaled by the screen width (and, for setSize with sameRatio false, heights by a 1920-px
 * design height).
 */
public class NewHelperResizer {

    public static int width;
    public static int height;

    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = params(view);
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        margins(view, width * left / 1080, width * top / 1080, width * right / 1080, width * bottom / 1080);
    }

    public static void setWidth(Context context, View view, int w) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = params(view);
        params.width = width * w / 1080;
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int h) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = params(view);
        params.height = width * h / 1080;
        view.setLayoutParams(params);
    }

    /**
     * A view with no parent yet has no layout params; it gets wrap-content ones.
     */
    static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null ? params : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the margins in pixels, where the view's layout params can hold margins.
     */
    static void margins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = params(view);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
