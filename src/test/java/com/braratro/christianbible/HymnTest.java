/*
 * Checks the hymn section reached from the drawer: it stays behind the billing screen until a
 * hymn_pack purchase is recorded, the purchase dialog reports waiting, success or refusal, and the
 * list searches live and opens hymn pages with their scores. Where BillingClient.recordPurchase is
 * called relative to the drawer press decides which screen opens. rows and search read only the
 * list's laid-out children, and search polls until the background search changes them.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.HymnActivity;
import com.braratro.christianbible.activities.HymnBillingActivity;
import com.braratro.christianbible.activities.HymnBillingDialogActivity;
import com.braratro.christianbible.activities.HymnListActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.realm.RealmManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

/**
 * The 800dp height lets all six rows be laid out at once; a RecyclerView has child views only for
 * rows on screen, and rows() reads only those.
 */
@Config(qualifiers = "h800dp")
public class HymnTest extends AppTest {

    /** The number and title of each row of the hymn list. */
    private static String rows(HymnListActivity hymns) {
        RecyclerView list = hymns.findViewById(R.id.recyclerView);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.tvNumber)).getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tvContents)).getText()).append(',');
        }
        return s.toString();
    }

    /** Types into the search box and waits for the search thread's answer. */
    private static String search(HymnListActivity hymns, String words) throws Exception {
        // The old list lets the loop tell when the search thread has replaced it; it polls up to
        // 100 times at 20 ms, about two seconds, so a search whose answer equals the old list
        // always waits the full time.
        String before = rows(hymns);
        ((EditText) hymns.findViewById(R.id.etSearch)).setText(words);
        for (int i = 0; i < 100 && rows(hymns).equals(before); i++) {
            Thread.sleep(20);
            idle();
        }
        return rows(hymns);
    }

    private static HymnListActivity openHymns() throws Exception {
        // Recorded before the app starts so the drawer's hymn button goes straight to the list.
        BillingClient.recordPurchase("hymn_pack", null);
        MainActivity main = home();
        drawer(main, R.id.icBtnHymn);
        return next(main, HymnListActivity.class);
    }

    @Test
    public void hymnsOpenOnlyWhenBought() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnHymn);
        next(main, HymnBillingActivity.class);
        BillingClient.recordPurchase("hymn_pack", null);
        drawer(main, R.id.icBtnHymn);
        next(main, HymnListActivity.class);
    }

    @Test
    public void buyingTheHymnPackOpensTheHymns() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnHymn);
        HymnBillingActivity billing = next(main, HymnBillingActivity.class);
        click(billing, R.id.tvPurchaseButton);
        HymnBillingDialogActivity dialog = next(billing, HymnBillingDialogActivity.class);
        // The first yes comes before any purchase is recorded, so the dialog shows its excuse
        // text; the second, after recording, shows success.
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.excuse_hymn_purchase), text(dialog, R.id.tvDialogDescription));
        BillingClient.recordPurchase("hymn_pack", null);
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.success_hymn_purchase), text(dialog, R.id.tvDialogDescription));
        // The third yes shows the success toast and sets the result that, handed to the billing
        // screen by hand, makes it open the list.
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.success_hymn_purchase), ShadowToast.getTextOfLatestToast());
        shadowOf(billing).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        next(billing, HymnListActivity.class);
    }

    @Test
    public void aRefusedHymnReceiptIsNoPurchase() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnHymn);
        HymnBillingActivity billing = next(main, HymnBillingActivity.class);
        // A purchase recorded with "forged" as its second argument is refused: the dialog fails,
        // back cancels, and the drawer still leads to billing.
        BillingClient.recordPurchase("hymn_pack", "forged");
        click(billing, R.id.tvPurchaseButton);
        HymnBillingDialogActivity dialog = next(billing, HymnBillingDialogActivity.class);
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.failed_hymn_purchase), text(dialog, R.id.tvDialogDescription));
        dialog.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        drawer(main, R.id.icBtnHymn);
        next(main, HymnBillingActivity.class);
    }

    @Test
    public void hymnListByNumberAndLiveSearch() throws Exception {
        HymnListActivity hymns = openHymns();
        // The full list is kept so an empty search, and a search cleared while it runs, can both
        // be checked to restore it.
        String all = rows(hymns);
        assertEquals("1장 Amazing Grace,2장 Holy, Holy, Holy,3장 O God, Our Help in Ages Past,4장 Joy to the World,5장 Rock of Ages,6장 All Hail the Power of Jesus' Name,", all);
        // Neither title contains "Watts", so the search matches text beyond the titles; "holy
        // Lord" finding hymn 2 shows it ignores case.
        assertEquals("3장 O God, Our Help in Ages Past,4장 Joy to the World,", search(hymns, "Watts"));
        assertEquals("2장 Holy, Holy, Holy,", search(hymns, "holy Lord"));
        // A number finds that hymn only, not the years in the texts.
        assertEquals("1장 Amazing Grace,", search(hymns, "1"));
        assertEquals("3장 O God, Our Help in Ages Past,", search(hymns, "3장"));
        assertEquals(all, search(hymns, ""));
        // cleared while the search still runs: the whole list stays
        EditText box = hymns.findViewById(R.id.etSearch);
        typeWhileSearchWaits(hymns, box, "Watts", new RealmManager(hymns).getHymnRealm(), () -> box.setText(""));
        assertEquals(all, rows(hymns));
    }

    @Test
    public void aHymnShowsItsScoreAndSwipes() throws Exception {
        HymnListActivity hymns = openHymns();
        ((RecyclerView) hymns.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        idle();
        HymnActivity hymn = next(hymns, HymnActivity.class);
        assertEquals("O God, Our Help in Ages Past", text(hymn, R.id.tvTitle));
        ViewPager pager = hymn.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // Item 3 must retitle the screen to hymn 4.
        pager.setCurrentItem(3);
        idle();
        assertEquals("Joy to the World", text(hymn, R.id.tvTitle));
        // The score sits in the page fragment's PhotoView and is polled like the search, up to
        // about two seconds, until its drawable is set.
        PhotoView score = ((adapter.bible.FragmentListAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.photoView);
        for (int i = 0; i < 100 && score.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(score.getDrawable());
    }
}
