// Stand-in for the IndicatorSeekBar widget (the library is not served under this package): a track,
// a thumb and, above it, an indicator showing the progress; dragging sets the progress and calls the
// OnSeekChangeListener. The range is android:min..android:max in the layout (default 1..6).
package com.github.warkiz.IndicatorSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int min;
    private final int max;
    private int progress;
    private int thumbColor = 0xFF888888;
    private int trackColor = 0xFF888888;
    private int indicatorColor = 0xFF888888;
    private int indicatorTextColor = 0xFFFFFFFF;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range comes from android:min and android:max, default 1..6; the library reads its
        // own isb_min and isb_max attributes instead.
        min = attrs == null ? 1 : attrs.getAttributeIntValue(ANDROID, "min", 1);
        max = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID, "max", 6);
        progress = min;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void thumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void progressTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void indicatorBackgroundColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void indicatorTextColor(int color) {
        indicatorTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    private float xOf(int value) {
        float r = getHeight() / 4f;
        return r + (getWidth() - 2 * r) * (value - min) / Math.max(1, max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        float y = getHeight() * 0.75f;
        float x = xOf(progress);
        paint.setStrokeWidth(r / 4);
        paint.setColor(0x40000000 | (trackColor & 0xFFFFFF));
        canvas.drawLine(r, y, getWidth() - r, y, paint);
        paint.setColor(trackColor);
        canvas.drawLine(r, y, x, y, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, r / 2, paint);
        paint.setColor(indicatorColor);
        canvas.drawCircle(x, r, r, paint);
        paint.setColor(indicatorTextColor);
        paint.setTextSize(r);
        canvas.drawText(String.valueOf(progress), x, r * 1.35f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 4f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touch point sets the progress too
            case MotionEvent.ACTION_MOVE:
                int value = Math.round(min + (event.getX() - r) * (max - min) / Math.max(1, getWidth() - 2 * r));
                value = Math.max(min, Math.min(max, value));
                if (value != progress) {
                    progress = value;
                    invalidate();
                    if (listener != null) {
                        listener.onSeeking(new SeekParams(this, value));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }
}
