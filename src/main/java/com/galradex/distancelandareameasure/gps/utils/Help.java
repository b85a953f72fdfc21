/*
 * Scales design sizes to the stored screen size with integer maths, multiplying before dividing so
 * small values are not lost.
 */
package com.galradex.distancelandareameasure.gps.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080 x 1920 design. The caller stores the screen size in width and height
 * first.
 */
public class Help {

    public static int width;
    public static int height;

    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = NewHelperResizer.params(view);
        // With width 720, a design width of 540 becomes 720 * 540 / 1080 = 360.
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom, boolean sameRatio) {
        // With sameRatio, vertical margins are also scaled by width against 1080, keeping the
        // horizontal ratio.
        int vertical = sameRatio ? width : height;
        int design = sameRatio ? 1080 : 1920;
        NewHelperResizer.margins(view, width * left / 1080, vertical * top / design, width * right / 1080, vertical * bottom / design);
    }
}
