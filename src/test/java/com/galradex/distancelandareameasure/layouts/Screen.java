package com.galradex.distancelandareameasure.layouts;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galradex.distancelandareameasure.AppDriver;

/** Looks at a screen as a user does: where each view lies and what a touch reaches. */
public final class Screen {

    private Screen() {
    }

    /** Touches the centre of the view as a finger does, after scrolling it into view; fails where the touch can't reach it. */
    public static void tap(View view) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.idle(50);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] onScreen = new int[2], inWindow = new int[2];
        view.getLocationOnScreen(onScreen);
        view.getLocationInWindow(inWindow);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        assertTrue(name + " is off the screen", onScreen[0] + x >= 0 && onScreen[0] + x < screen.widthPixels
                && onScreen[1] + y >= 0 && onScreen[1] + y < screen.heightPixels);
        View root = view.getRootView();
        assertSame(name + " is covered", view, touched(root, inWindow[0] + x, inWindow[1] + y));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, inWindow[0] + x, inWindow[1] + y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        AppDriver.idle(100);
    }

    /** The view that a touch at this point of the window goes to: the top clickable view under it. */
    static View touched(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = touched(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** Each shown view with its size and place on the screen, one a line, indented by depth. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        out.append(indent).append(name(view)).append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(" @").append(at[0]).append(',').append(at[1]).append(view.isClickable() ? " clickable" : "").append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
