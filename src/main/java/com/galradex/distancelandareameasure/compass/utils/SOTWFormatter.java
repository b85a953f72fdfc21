package com.galradex.distancelandareameasure.compass.utils;

import android.content.Context;

import com.galradex.distancelandareameasure.R;

/**
 * Formats a heading as whole degrees and the side of the world, e.g. "123° SE". Each of the eight
 * sides covers 45 degrees centred on its direction: N is 337.5 up to 22.5, NE 22.5 up to 67.5, and
 * so on.
 */
public class SOTWFormatter {

    private final String[] names;

    public SOTWFormatter(Context context) {
        names = new String[]{
                context.getString(R.string.sotw_north),
                context.getString(R.string.sotw_northeast),
                context.getString(R.string.sotw_east),
                context.getString(R.string.sotw_southeast),
                context.getString(R.string.sotw_south),
                context.getString(R.string.sotw_southwest),
                context.getString(R.string.sotw_west),
                context.getString(R.string.sotw_northwest)};
    }

    public String format(float azimuth) {
        float normalized = (azimuth % 360 + 360) % 360;
        int index = (int) Math.floor((normalized + 22.5f) / 45f) % 8;
        return (int) normalized + "° " + names[index];
    }
}
