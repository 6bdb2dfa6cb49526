/*
 * Tests the store and the billing dialog for the paid translation kjv_strongs. store opens the
 * store from the drawer, and buy goes one step further into the billing dialog.
 * BillingClient.recordPurchase sets what the store answers: a null token gives an accepted
 * purchase, while a token the store never issued gives one that is refused. Each outcome is
 * checked both in the store row and in the translation picker's paid row.
 */
package com.braratro.christianbible;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends AppTest {

    private static StoreActivity store(MainActivity main) throws Exception {
        drawer(main, R.id.icBtnStore);
        return next(main, StoreActivity.class);
    }

    private static BillingDialogActivity buy(MainActivity main) throws Exception {
        StoreActivity store = store(main);
        // The first row holds the KJV with Strong's numbers; tapping its purchase area opens the
        // billing dialog.
        row(store, 0).findViewById(R.id.clPurchaseContainer).performClick();
        idle();
        return next(store, BillingDialogActivity.class);
    }

    @Test
    public void storeShowsThePaidTranslationAndItsPurchaseState() throws Exception {
        StoreActivity store = store(home());
        View row = row(store, 0);
        assertNotNull(((ImageView) row.findViewById(R.id.ivSkuImage)).getDrawable());
        assertEquals(store.getString(R.string.translation_description_kjv_strongs), text(row, R.id.tvSkuDescription));
        assertEquals(store.getString(R.string.translation_copyright_kjv), text(row, R.id.tvCopyright));
        assertEquals(store.getString(R.string.purchase), text(row, R.id.tvPurchaseButton));

        BillingClient.recordPurchase("kjv_strongs", null);
        // A fresh MainActivity and store are needed to see the recorded purchase; the row then
        // reads purchased, and a tap only shows a toast.
        store = store(home());
        assertEquals(store.getString(R.string.purchased), text(row(store, 0), R.id.tvPurchaseButton));
        row(store, 0).findViewById(R.id.clPurchaseContainer).performClick();
        assertEquals(store.getString(R.string.already_purchased_translation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingInstallsTheTranslationOnlyWithAPurchase() throws Exception {
        MainActivity main = home();
        BillingDialogActivity dialog = buy(main);
        assertEquals("KJV with Strong's Numbers" + main.getString(R.string.excuse_bible_purchase), text(dialog, R.id.tvDialogDescription));
        // Yes with nothing recorded leaves the dialog on its purchase title and the picker row
        // still for sale; once a purchase is recorded, the same Yes installs and the next Yes
        // closes the dialog.
        click(dialog, R.id.tvYesButton);
        assertEquals(main.getString(R.string.purchase), text(dialog, R.id.tvDialogTitle));
        assertEquals(View.VISIBLE, paidRowInPicker(main).findViewById(R.id.tvTranslationPurchase).getVisibility());

        BillingClient.recordPurchase("kjv_strongs", null);
        click(dialog, R.id.tvYesButton);
        assertEquals(main.getString(R.string.install_finished), text(dialog, R.id.tvDialogTitle));
        click(dialog, R.id.tvYesButton);
        assertTrue(dialog.isFinishing());
        selectTab(main, 2);
        BibleTranslationMultiSelectActivity pick = picker(main);
        tap(list(pick, 0), "KJV with Strong's Numbers");
        click(pick, R.id.btnApply);
        result(main, pick, pick);
        // The tab now shows the Strong's text, with each number in angle brackets after its word,
        // and the bar names the translation, book and chapter.
        assertTrue(shown(main, 2).startsWith("Psalms 23|1.|The LORD <H3068> is my shepherd <H7462>; I shall not want <H2637>.|"));
        assertEquals("KJV with Strong's Numbers|Psalms|23|", bar(main));

        selectTab(main, 0);
        pick = picker(main);
        tap(list(pick, 1), "KJV with Strong's Numbers");
        // Leaving the picker with back still applies the choice: tab 0 then shows the plain
        // Genesis verse followed by the Strong's one.
        pick.onBackPressed();
        result(main, pick, pick);
        assertTrue(shown(main, 0).startsWith("Genesis 1|1.|In the beginning God created the heaven and the earth.|"
                + "In the beginning <H7225> God <H0430> created <H1254> the heaven <H8064> and <H0853> the earth <H0776>.|2.|"));
    }

    @Test
    public void aReceiptTheStoreNeverIssuedIsRefusedNothingInstalledAndThePurchaseConsumed() throws Exception {
        MainActivity main = home();
        BillingDialogActivity dialog = buy(main);
        BillingClient.recordPurchase("kjv_strongs", "forged-token");
        click(dialog, R.id.tvYesButton);
        // The refused receipt ends in install_failed, and the store row offers the translation for
        // sale again, so the purchase no longer counts as owned.
        assertEquals(main.getString(R.string.install_failed), text(dialog, R.id.tvDialogTitle));
        assertEquals(View.VISIBLE, paidRowInPicker(main).findViewById(R.id.tvTranslationPurchase).getVisibility());
        assertEquals(main.getString(R.string.purchase), text(row(store(main), 0), R.id.tvPurchaseButton));
    }
}
