// Small working replacement for the top.defaults colour picker: a View drawn with Canvas. Its upper
// field picks hue (left to right) and saturation (top to bottom); the strip below picks brightness
// (left dark, right bright). Every change goes to the subscribed ColorObservers; the alpha of the
// initial colour is kept.
package top.defaults.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Hue and saturation are picked on a rectangular field, with a brightness strip below it, and the
 * alpha of the initial colour is kept unchanged. The top.defaults library instead builds its
 * picker from a colour wheel, a brightness slider and an optional alpha slider.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Hue 0..360, saturation 0..1, value 0..1. */
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 0xFF;
    /** The part being dragged: 1 the hue/saturation field, 2 the brightness strip. */
    private int dragging;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(2 * density);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setInitialColor(int color) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
        notifyObservers(false);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void notifyObservers(boolean fromUser) {
        int color = getColor();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, true);
        }
    }

    private float stripHeight() {
        return Math.min(40 * density, getHeight() / 4f);
    }

    private float fieldHeight() {
        return getHeight() - stripHeight() - 12 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.round(280 * density), widthMeasureSpec),
                resolveSize(Math.round(240 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float field = fieldHeight();
        float stripTop = getHeight() - stripHeight();
        if (width <= 0 || field <= 0) {
            return;
        }
        // Hue across, fading to white (no saturation) downwards, darkened by the current brightness.
        paint.setShader(new LinearGradient(0, 0, width, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, field, paint);
        paint.setShader(new LinearGradient(0, 0, 0, field, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, field, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(Math.round((1f - hsv[2]) * 255), 0, 0, 0));
        canvas.drawRect(0, 0, width, field, paint);
        // Brightness strip from black to the full-brightness colour.
        paint.setShader(new LinearGradient(0, 0, width, 0, Color.BLACK,
                Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, stripTop, width, getHeight(), paint);
        paint.setShader(null);
        // Markers of the current pick.
        marker.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(hsv[0] / 360f * width, (1f - hsv[1]) * field, 8 * density, marker);
        marker.setColor(Color.WHITE);
        float x = hsv[2] * width;
        canvas.drawRect(x - 3 * density, stripTop, x + 3 * density, getHeight(), marker);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth();
        float field = fieldHeight();
        if (width <= 0 || field <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getY() <= field ? 1 : event.getY() >= getHeight() - stripHeight() ? 2 : 0;
                if (dragging == 0) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touch point itself is a pick
            case MotionEvent.ACTION_MOVE:
                float fx = clamp(event.getX() / width);
                if (dragging == 1) {
                    hsv[0] = fx * 360f;
                    hsv[1] = 1f - clamp(event.getY() / field);
                } else if (dragging == 2) {
                    hsv[2] = fx;
                } else {
                    return false;
                }
                invalidate();
                notifyObservers(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return dragging != 0;
        }
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
