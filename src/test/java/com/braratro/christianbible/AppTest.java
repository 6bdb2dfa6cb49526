/*
 * Base class for Robolectric tests that drive the real app. launch builds the launcher activity
 * from the package's launch intent, and next follows each startActivity to the screen it started.
 * The other helpers click, read texts, find rows and pass results back between screens. Every
 * helper that acts ends with idle, which runs the main looper for two seconds, so posted work and
 * animations are done before the next assertion. Screens are reached through view ids and through
 * the fragment managers of the live activities.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.BibleTranslationMultiSelectActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.functions.FirebaseFunctions;

import io.realm.Realm;

import adapter.bible.FragmentListAdapter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app from its launcher, as its users do, and walks from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStandIns() throws Exception {
        // @After runs even when the test failed, so these records are cleared before every next
        // test.
        BillingClient.recordPurchase(null, null);
        FirebaseFunctions.setVersionRecord("android", null);
    }

    /**
     * Types text into the screen's search box while the search thread it starts waits at data (the stand-in store
     * held), then takes the user's next steps, lets the thread run out and runs what it posted.
     */
    protected static void typeWhileSearchWaits(Object screen, EditText box, String text, Realm data, Runnable next) throws Exception {
        Field store = Realm.class.getDeclaredField("store");
        store.setAccessible(true);
        // getDeclaredField finds only fields declared on that exact class, so searchThread must be
        // declared by screen's own class and not by a superclass.
        Field thread = screen.getClass().getDeclaredField("searchThread");
        thread.setAccessible(true);
        Thread search;
        // While this monitor is held, the search thread blocks when it reaches data. So the thread
        // that setText started is still alive when it is read, and next runs before the search's
        // results land.
        synchronized (store.get(data)) {
            box.setText(text);
            search = (Thread) thread.get(screen);
            next.run();
        }
        // Waits at most ten seconds. If the thread is still blocked after that, idle runs anyway
        // and the test sees whatever has been posted so far.
        search.join(10000);
        idle();
    }

    /** Runs what the main looper has due within the next two seconds (animations, posted callbacks). */
    protected static void idle() {
        // Moves the main looper's clock forward two seconds and runs the tasks due in that time;
        // work scheduled later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The launcher activity, its start chain run until it starts its next screen or finishes. */
    protected static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent from PackageManager names the manifest's launcher activity.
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
        // getNextStartedActivity takes the intent out of the queue, so the next call sees the
        // start that came after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Comparing full class names makes a wrong screen fail with both names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = expected.cast(build(intent));
        idle();
        return activity;
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so only explicit intents can
        // be built here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible in order, as the system would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view with this id in the activity and runs what the click posts. */
    protected static void click(Activity activity, int id) {
        // performClick runs the listener right away, and idle then runs what the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The text of the TextView with this id in an activity or a view. */
    protected static String text(Object in, int id) {
        // Anything that is not an Activity must be a View, and the view with the id must be a
        // TextView, or a ClassCastException is thrown.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * MainActivity once started, the start pop-up (loaded in the background) opened and left aside; the screen in
     * touch mode, as a finger leaves it (else a tab switch hands focus to a verse row, whose scroll hides the bars).
     */
    protected static MainActivity home() throws Exception {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        MainActivity main = startApp();
        // Polls up to 100 times, sleeping 20 ms and idling each time, until the pop-up's start
        // appears. peek leaves the start in the queue, and the loop ends without failing if
        // nothing appears.
        for (int i = 0; i < 100 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Dropping that start means a later next(main, ...) sees only what the test itself opens.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** A second of drawn frames: the drawer moves. */
    protected static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The canvas matches the decor's size, so every frame draws the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms come to about 960 ms. DrawerLayout moves its drawer from
        // computeScroll, which runs while drawing, so each draw is what moves the drawer forward.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Taps a drawer item: the drawer opens, the item is tapped, the drawer closes and the item's action runs. */
    protected static void drawer(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Frames are drawn after the drawer opens so that it is fully open before the click, and
        // again after the click so that it has closed before the test checks anything.
        frames(main);
        click(main, id);
        frames(main);
    }

    /** The texts of every TextView under v, each followed by "|". */
    protected static String texts(View v) {
        // Unlike text(View), this walks hidden views too and writes "|" even for an empty
        // TextView.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The shown row of a list that holds text. */
    protected static View row(Activity a, int list, String text) {
        ViewGroup rows = a.findViewById(list);
        // contains matches a substring, so "Gen" finds a "Genesis" row. Only rows that are
        // attached right now are searched, so rows scrolled away are never found.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rows));
    }

    private static Fragment shown(FragmentManager fm) {
        // Takes the first fragment that is both resumed and has its user-visible hint set.
        for (Fragment f : fm.getFragments()) if (f.getUserVisibleHint() && f.isResumed()) return f;
        throw new AssertionError("no page shown");
    }

    /** The reader's row of this verse in the chapter it shows. */
    protected static View verse(MainActivity main, int number) {
        // Two levels of nesting: the fragment in flContainer holds a pager of tabs, and the tab
        // that is shown holds the chapter pages.
        Fragment pager = shown(main.getSupportFragmentManager().findFragmentById(R.id.flContainer).getChildFragmentManager());
        RecyclerView verses = shown(pager.getChildFragmentManager()).getView().findViewById(R.id.recyclerView);
        // number is used as the adapter position as it is, and the result is null when that row is
        // not bound.
        RecyclerView.ViewHolder row = verses.findViewHolderForAdapterPosition(number);
        return row == null ? null : row.itemView;
    }

    /** Hands the closed screen's result back to its caller, as the system does. */
    protected static void back(Activity caller, Activity closed) {
        assertTrue(closed.isFinishing());
        // The result code is always RESULT_OK, whatever the closed screen set, and the request
        // intent is taken from the caller's queue of starts for a result.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(closed).getResultIntent());
    }

    /** The reader's row of this verse once its mark shows (Robolectric runs the mark's fade at once: step). */
    protected static View marked(MainActivity main, int number) {
        // Runs one main-looper task at a time, up to 500, checking the mark after each task, and
        // fails if the mark never shows.
        for (int i = 0; i < 500; i++) {
            View row = verse(main, number);
            if (row != null && row.findViewById(R.id.ivMark).getVisibility() == View.VISIBLE) return row;
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("no mark on verse " + number);
    }

    /** The row at position of the activity's list, laid out. */
    protected static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED for both sides. The layout then uses 320 by 2000, so
        // rows within that height are created. position is a child index, which matches the
        // adapter position only while the list is at its top.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list.getChildAt(position);
    }

    /** The translation picker, opened from the main toolbar for the current tab. */
    protected static BibleTranslationMultiSelectActivity picker(MainActivity main) throws Exception {
        click(main, R.id.btnTranslation);
        return next(main, BibleTranslationMultiSelectActivity.class);
    }

    /** The translation picker, its paid translation's row after the three free ones. */
    protected static View paidRowInPicker(MainActivity main) throws Exception {
        // Index 3 is the row after the three free translations; if the order of rows changes, this
        // picks a different row.
        return row(picker(main), 3);
    }

    /** The visible texts under v, each followed by "|". */
    protected static String text(View v) {
        // Skips views that are not VISIBLE, and their children, and adds a TextView only when it
        // has text.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView && ((TextView) v).length() > 0 ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    protected static ViewPager pager(MainActivity main, int tab) {
        ViewPager tabs = main.findViewById(R.id.noSwipeViewPager);
        // Gets the tab's fragment from the adapter, then the inner pager of chapters inside that
        // fragment's view.
        return ((FragmentListAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.viewPager);
    }

    /** The chapter page the tab shows. */
    protected static View page(MainActivity main, int tab) {
        ViewPager p = pager(main, tab);
        // Takes the page at the inner pager's current item.
        return ((FragmentListAdapter) p.getAdapter()).getItem(p.getCurrentItem()).getView();
    }

    protected static String shown(MainActivity main, int tab) {
        // Gives the visible texts of that page in the text(View) format.
        return text(page(main, tab));
    }

    protected static String bar(MainActivity main) {
        // Gives the toolbar's visible texts, each followed by "|".
        return text(main.findViewById(R.id.toolbar));
    }

    protected static void selectTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // idle lets the tab change finish before the tab's pages are read.
        idle();
    }

    /** The list on page of the activity's pager (or its only list). */
    protected static ViewGroup list(Activity a, int page) {
        ViewPager p = a.findViewById(R.id.viewPager);
        // With no pager, the activity's only list is returned and page is ignored.
        if (p == null) return a.findViewById(R.id.recyclerView);
        p.setCurrentItem(page);
        // idle after setCurrentItem so that the page's fragment has its view before it is read.
        idle();
        return ((FragmentListAdapter) p.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the row that shows the text t. */
    protected static void tap(ViewGroup list, String t) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Wrapping both sides in "|" matches whole texts only: "|1|" matches a row of "1|" but
            // not a row of "10|".
            if (("|" + text(list.getChildAt(i))).contains("|" + t + "|")) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + t + " in " + text(list));
    }

    /** Hands the result of the screen that closed to the request that opened from. */
    protected static void result(MainActivity main, Activity opened, Activity closed) {
        assertTrue(closed.isFinishing());
        // The opened screen's own intent is sent back as the request, with the result code the
        // closed screen set; back, by contrast, always sends RESULT_OK.
        shadowOf(main).receiveResult(opened.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }
}
