// Stand-in for the CheckView widget (com.github.cdflynn.checkview), which is not served: once checked
// it draws a circled check mark.
package com.github.cdflynn.checkview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF4CAF50);
    }

    /**
     * Shows the whole mark at once on the next draw; the library's check() animates the mark in.
     */
    public void check() {
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!checked) {
            return;
        }
        float s = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(s / 12);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, s * 0.42f, paint);
        float x = (getWidth() - s) / 2, y = (getHeight() - s) / 2;
        canvas.drawLines(new float[]{x + s * 0.28f, y + s * 0.52f, x + s * 0.44f, y + s * 0.68f,
                x + s * 0.44f, y + s * 0.68f, x + s * 0.74f, y + s * 0.36f}, paint);
    }
}
