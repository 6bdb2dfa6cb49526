package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.MainActivity;
import com.google.firebase.functions.FirebaseFunctions;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app from its launcher, as its users do, and walks from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStandIns() throws Exception {
        BillingClient.recordPurchase(null, null);
        FirebaseFunctions.setVersionRecord("android", null);
    }

    /** Runs what the main looper has due within the next two seconds (animations, posted callbacks). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The launcher activity, its start chain run until it starts its next screen or finishes. */
    protected static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = build(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        idle();
        return splash;
    }

    /** Starts the app and returns MainActivity, as the user sees it once the start chain has run. */
    protected static MainActivity startApp() throws Exception {
        return next(launch(), MainActivity.class);
    }

    /** The activity that from started last, built and resumed; fails if it is not of the expected class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = expected.cast(build(intent));
        idle();
        return activity;
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view with this id in the activity and runs what the click posts. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
