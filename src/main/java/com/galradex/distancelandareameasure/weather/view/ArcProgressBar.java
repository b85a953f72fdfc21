/*
 * The three constructors chain into one that reads the colours, widths and starting percent from
 * XML attributes. setPercent stores a new value and asks for a redraw, and onDraw sizes both arcs
 * from the current view bounds on every pass.
 */
package com.galradex.distancelandareameasure.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galradex.distancelandareameasure.R;

/**
 * A half-circle gauge: a placeholder arc over the upper half of the view and, over it, a progress
 * arc from the left end covering percent of the half circle (e.g. the share of daylight passed).
 */
public class ArcProgressBar extends View {
    private int percent;
    private final Paint placeHolderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws so that onDraw allocates nothing.
     */
    private final RectF oval = new RectF();

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar, defStyleAttr, 0);
        percent = a.getInt(R.styleable.ArcProgressBar_percent, 0);
        progressPaint.setColor(a.getColor(R.styleable.ArcProgressBar_progressBarColor, Color.parseColor("#FFB800")));
        // The default widths, 8 and 4, are raw pixels, not dp.
        progressPaint.setStrokeWidth(a.getDimension(R.styleable.ArcProgressBar_progressBarWidth, 8));
        placeHolderPaint.setColor(a.getColor(R.styleable.ArcProgressBar_progressPlaceHolderColor, Color.LTGRAY));
        placeHolderPaint.setStrokeWidth(a.getDimension(R.styleable.ArcProgressBar_progressPlaceHolderWidth, 4));
        a.recycle();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        placeHolderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // The value is stored unclamped; onDraw limits it when drawing.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the wider stroke, so that neither arc's stroke is clipped at the view edges.
        float inset = Math.max(progressPaint.getStrokeWidth(), placeHolderPaint.getStrokeWidth()) / 2;
        // Example: width 200, height 120 and strokes of 8 and 4 give inset 4 and radius min(100,
        // 120) - 4 = 96, with the centre at (100, 116) near the bottom edge.
        float radius = Math.min(getWidth() / 2f, getHeight()) - inset;
        float cx = getWidth() / 2f;
        float cy = getHeight() - inset;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at 180 degrees, the left end, and sweeps 180 degrees clockwise over the top to
        // the right end.
        canvas.drawArc(oval, 180, 180, false, placeHolderPaint);
        // The progress arc stays within the half circle.
        float sweep = Math.max(0, Math.min(100, percent)) * 180f / 100f;
        // percent 50 gives a 90-degree sweep that reaches the top; 150 clamps to 100 and fills the
        // half circle, and -5 clamps to 0.
        canvas.drawArc(oval, 180, sweep, false, progressPaint);
    }
}
