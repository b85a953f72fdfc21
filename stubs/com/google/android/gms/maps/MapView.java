// Stand-in for the Google Maps SDK (a renderer): the view that shows a GoogleMap. It draws the
// map's shapes; while clickable, a tap goes to the map's click handling and a drag pans the camera
// (when scroll gestures are on). The lifecycle calls are taken and do nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private float downX, downY, lastX, lastY;
    private boolean moved;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
    }

    /**
     * Empty, like onResume and onPause; this view draws and takes touches without them, whereas
     * the SDK's view needs these lifecycle calls forwarded before it shows a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Hands the map to the callback from the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Taps and one-finger drags only: none of the pinch, double-tap, rotate or tilt gestures
        // that the SDK's view handles.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    if (map.getUiSettings().isScrollGesturesEnabled()) {
                        panning = true;
                        map.onPanStart();
                    }
                }
                if (panning) {
                    map.onPan(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (panning) {
                    map.onPanEnd();
                } else if (!moved) {
                    performClick();
                    map.onTap(x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (panning) {
                    map.onPanEnd();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
