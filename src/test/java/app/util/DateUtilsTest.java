/*
 * Checks DateUtils.getDateGap under Robolectric, after first making sure the app's own Application
 * class is running.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braratro.christianbible.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** The once-a-day version check counts whole days between two dates, in either order. */
    @Test
    public void dateGapCountsWholeDaysInEitherOrder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        Date start = new Date(0);
        Date end = new Date(47L * 60 * 60 * 1000);
        // 47 hours is one whole day plus 23 hours, so the asserts expect 1 in both orders, and 23
        // hours on its own gives 0, because part of a day is not counted.
        assertEquals(1, DateUtils.getDateGap(start, end));
        assertEquals(1, DateUtils.getDateGap(end, start));
        assertEquals(0, DateUtils.getDateGap(start, new Date(23L * 60 * 60 * 1000)));
    }
}
