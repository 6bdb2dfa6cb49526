/*
 * Converts dp to whole pixels, rounded to the nearest: 10 dp at density 2.75 gives 27.5, which
 * rounds to 28.
 */
package app.util;

import android.content.res.Resources;

public class ViewUtils {

    /**
     * Uses the system display metrics, so it needs no Context and can run in a static initializer.
     */
    public static int convertDpToPixel(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
