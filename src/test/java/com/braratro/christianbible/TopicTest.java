/*
 * Covers the random verse pick, the topic list and the topic pack purchase. rows reads each
 * visible row of a list page, taking the topic name or, for verse rows without one, the position,
 * and ends every entry with a comma, so whole lists are compared as one string. Results between
 * activities are passed on by hand with receiveResult, in the order the screens were stacked.
 * BillingClient.recordPurchase decides what the store answers, and buy keeps the
 * TopicBillingActivity it passes through in billing so a test can return its result later.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.BibleTranslationSingleSelectActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.activities.PickVerseActivity;
import com.braratro.christianbible.activities.TopicBillingActivity;
import com.braratro.christianbible.activities.TopicBillingDialogActivity;
import com.braratro.christianbible.activities.TopicListActivity;
import com.braratro.christianbible.activities.TopicVerseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adapter.bible.FragmentListAdapter;

public class TopicTest extends AppTest {

    private static RecyclerView list(ViewPager pager, int page) {
        return ((FragmentListAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView);
    }

    /** The texts of the rows of page in a pager of list fragments. */
    private static String rows(ViewPager pager, int page) {
        RecyclerView list = list(pager, page);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvTopicName);
            s.append(text != null ? text.getText() : ((TextView) list.getChildAt(i).findViewById(R.id.tvPosition)).getText()).append(',');
        }
        return s.toString();
    }

    private static void tapRow(ViewPager pager, int page, int row) {
        list(pager, page).getChildAt(row).performClick();
        idle();
    }

    private static String toolbar(MainActivity main) {
        // Joins the book and chapter labels with a space, for example Psalms 19, in the same form
        // the pick list below uses.
        return ((TextView) main.findViewById(R.id.btnBook).findViewById(R.id.tvBottom)).getText() + " "
                + ((TextView) main.findViewById(R.id.btnChapter).findViewById(R.id.tvBottom)).getText();
    }

    private static TopicListActivity openTopics(MainActivity main) throws Exception {
        drawer(main, R.id.icBtnTopic);
        return next(main, TopicListActivity.class);
    }

    /**
     * Set only by buy, and read by the purchase test when it sends the dialog's result back.
     */
    private TopicBillingActivity billing;

    /** Taps Yes in the topic pack dialog opened from a topic the user has not bought. */
    private TopicBillingDialogActivity buy(TopicListActivity topics) throws Exception {
        // Row 0 of page 0 is the first topic, Creation; without the pack it opens
        // TopicBillingActivity.
        tapRow((ViewPager) topics.findViewById(R.id.viewPager), 0, 0);
        billing = next(topics, TopicBillingActivity.class);
        click(billing, R.id.tvPurchaseButton);
        TopicBillingDialogActivity dialog = next(billing, TopicBillingDialogActivity.class);
        click(dialog, R.id.tvYesButton);
        return dialog;
    }

    @Test
    public void pickJumpsToAPickableVerse() throws Exception {
        MainActivity main = home();
        click(main, R.id.fabPick);
        PickVerseActivity pick = next(main, PickVerseActivity.class);
        // The countdown starts at 3, and four seconds of main-looper time let it end and the pick
        // finish.
        assertEquals("3", text(pick, R.id.tvCountdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        shadowOf(main).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), result);
        idle();
        // Pairs each verse id with the book and chapter it must show.
        String pickable = " 1=Genesis 1 5092=Deuteronomy 6 14170=Psalms 19 14237=Psalms 23 14240=Psalms 23 14616=Psalms 46 15510=Psalms 100 26137=John 3 26157=John 3";
        // The leading space keeps an id from matching the tail of a longer one: without it, id 7
        // would match 26137=John 3. The toolbar text serves as the failure message.
        assertTrue(toolbar(main), pickable.contains(" " + result.getIntExtra("VERSE_ID", 0) + "=" + toolbar(main)));
    }

    @Test
    public void pickFromTheDrawerClosedEarlyLeavesTheReader() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnPick);
        PickVerseActivity pick = next(main, PickVerseActivity.class);
        click(pick, R.id.ivClose);
        // Eight seconds is well past the countdown, so no late result arrives after an early
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(pick.isFinishing());
        assertNull(shadowOf(pick).getResultIntent());
    }

    @Test
    public void topicListInTwoOrdersAndTranslations() throws Exception {
        TopicListActivity topics = openTopics(home());
        ViewPager pager = topics.findViewById(R.id.viewPager);
        assertEquals("1. Creation,2. Love,3. Comfort,4. Praise,5. Salvation,", rows(pager, 0));
        // Page 0 numbers the topics in their fixed order, and page 1 sorts them by name.
        assertEquals("Comfort,Creation,Love,Praise,Salvation,", rows(pager, 1));
        click(topics, R.id.btnTranslationSelect);
        Activity choose = next(topics, BibleTranslationSingleSelectActivity.class);
        ((RecyclerView) choose.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        // Row 2 of the chooser is Reina-Valera 1909; once its result is passed back, the topic
        // names turn Spanish.
        shadowOf(topics).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idle();
        assertEquals("Reina-Valera 1909", ((TextView) topics.findViewById(R.id.btnTranslationSelect).findViewById(R.id.tvBottom)).getText());
        assertEquals("1. Creación,2. Amor,3. Consuelo,4. Alabanza,5. Salvación,", rows(pager, 0));
    }

    @Test
    public void boughtTopicShowsItsVersesAndATapJumpsToOne() throws Exception {
        BillingClient.recordPurchase("topic_pack", null);
        MainActivity main = home();
        TopicListActivity topics = openTopics(main);
        tapRow((ViewPager) topics.findViewById(R.id.viewPager), 0, 0);
        TopicVerseActivity verses = next(topics, TopicVerseActivity.class);
        assertEquals("Creation", text(verses, R.id.tvTitle));
        ViewPager pager = verses.findViewById(R.id.viewPager);
        // Verse rows have no topic name, so rows reads their positions; row 3 is Psalms 19:1.
        assertEquals("Genesis 1:1,Genesis 1:27,Genesis 1:31,Psalms 19:1,", rows(pager, 0));
        tapRow(pager, 0, 3);
        // The verse result goes to the topic list, which finishes and passes it on to
        // MainActivity, whose toolbar then shows Psalms 19.
        shadowOf(topics).receiveResult(verses.getIntent(), shadowOf(verses).getResultCode(), shadowOf(verses).getResultIntent());
        assertTrue(topics.isFinishing());
        shadowOf(main).receiveResult(topics.getIntent(), shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        idle();
        assertEquals("Psalms 19", toolbar(main));
    }

    @Test
    public void theStoreAnswersUnpaidUntilTheTestBuysThePack() throws Exception {
        TopicListActivity topics = openTopics(home());
        // Yes with nothing recorded gets the store's excuse; after the purchase is recorded, the
        // same Yes succeeds.
        TopicBillingDialogActivity dialog = buy(topics);
        assertEquals(dialog.getString(R.string.excuse_topic_purchase), text(dialog, R.id.tvDialogDescription));
        BillingClient.recordPurchase("topic_pack", null);
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.success_topic_purchase), text(dialog, R.id.tvDialogDescription));
        click(dialog, R.id.tvYesButton);
        assertEquals(dialog.getString(R.string.success_topic_purchase), ShadowToast.getTextOfLatestToast());
        // The dialog's result goes to billing, then billing's result goes to the topic list; after
        // that, the first topic opens its verses instead of billing.
        shadowOf(billing).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(topics).receiveResult(billing.getIntent(), shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        tapRow((ViewPager) topics.findViewById(R.id.viewPager), 0, 0);
        next(topics, TopicVerseActivity.class);
    }

    @Test
    public void aRefusedReceiptKeepsTopicsLocked() throws Exception {
        MainActivity main = home();
        TopicListActivity topics = openTopics(main);
        BillingClient.recordPurchase("topic_pack", "forged");
        TopicBillingDialogActivity dialog = buy(topics);
        // The forged receipt is refused at the first Yes inside buy.
        assertEquals(dialog.getString(R.string.failed_topic_purchase), text(dialog, R.id.tvDialogDescription));
        dialog.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        // The refused purchase was consumed, so the next visit asks the store afresh.
        click(topics, R.id.ivClose);
        topics = openTopics(main);
        tapRow((ViewPager) topics.findViewById(R.id.viewPager), 0, 0);
        // Reopened, the first topic again leads to billing, so nothing was unlocked.
        next(topics, TopicBillingActivity.class);
    }
}
