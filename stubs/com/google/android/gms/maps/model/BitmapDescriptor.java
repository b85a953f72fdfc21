// Stand-in for the Google Maps SDK (a renderer): a marker image, either a bitmap or the default
// pin in a hue. The stand-in map draws it with draw() and hit-tests taps against its size.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDescriptor {
    private static final float PIN_RADIUS_DP = 12f;

    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    public float getWidth(float density) {
        return bitmap != null ? bitmap.getWidth() : 2 * PIN_RADIUS_DP * density;
    }

    public float getHeight(float density) {
        return bitmap != null ? bitmap.getHeight() : 3 * PIN_RADIUS_DP * density;
    }

    /** Draws the image with its (anchorU, anchorV) point at (x, y). */
    public void draw(Canvas canvas, float x, float y, float anchorU, float anchorV, float density, Paint paint) {
        float left = x - anchorU * getWidth(density);
        float top = y - anchorV * getHeight(density);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, paint);
        } else {
            float r = PIN_RADIUS_DP * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
            canvas.drawCircle(left + r, top + r, r, paint);
            canvas.drawLine(left + r, top + 2 * r, left + r, top + 3 * r, paint);
        }
    }
}
