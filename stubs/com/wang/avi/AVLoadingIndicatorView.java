// Stand-in for AVLoadingIndicatorView (com.wang.avi), which is not served: shown, it spins like the
// RotateLoading stand-in it reuses; hidden, it is gone.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;

import com.victor.loading.rotate.RotateLoading;

/**
 * Here it always spins one arc, while the real view draws the indicator style named in its
 * attributes.
 */
public class AVLoadingIndicatorView extends RotateLoading {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
        start();
    }

    public void hide() {
        stop();
        setVisibility(GONE);
    }
}
