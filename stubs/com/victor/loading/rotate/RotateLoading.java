// Stand-in for the RotateLoading widget (com.victor.loading.rotate), which is not served: while
// started it draws a turning arc; stopped, it draws nothing.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Colour and stroke are fixed here and the widget's XML attributes are ignored, unlike the
        // real RotateLoading, which reads them from attrs.
        paint.setColor(0xFF8A9BB0);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        float w = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(w);
        canvas.drawArc(w, w, getWidth() - w, getHeight() - w, (SystemClock.uptimeMillis() / 3) % 360, 270, false, paint);
        postInvalidateDelayed(16);
    }
}
