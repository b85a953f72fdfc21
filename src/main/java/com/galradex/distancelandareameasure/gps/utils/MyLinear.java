/*
 * A LinearLayoutCompat that can be told to keep all touch events away from its children.
 */
package com.galradex.distancelandareameasure.gps.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

public class MyLinear extends LinearLayoutCompat {
    private boolean shouldIntercept;

    public MyLinear(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Returning true claims each gesture for this layout, so children get no touches; false leaves
     * normal dispatch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return shouldIntercept;
    }

    public void setDisableTouches(boolean shouldIntercept){
        this.shouldIntercept =shouldIntercept;
    }


}
