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
        click(dialog, R.id.tvYesButton);
        assertEquals(main.getString(R.string.purchase), text(dialog, R.id.tvDialogTitle));
        assertEquals(View.VISIBLE, paidRowInPicker(main).findViewById(R.id.tvTranslationPurchase).getVisibility());

        BillingClient.recordPurchase("kjv_strongs", null);
        click(dialog, R.id.tvYesButton);
        assertEquals(main.getString(R.string.install_finished), text(dialog, R.id.tvDialogTitle));
        click(dialog, R.id.tvYesButton);
        assertTrue(dialog.isFinishing());
        click(main, R.id.btnTranslation);
        BibleTranslationMultiSelectActivity picker = next(main, BibleTranslationMultiSelectActivity.class);
        assertEquals(main.getString(R.string.installed), text(row(picker, 3), R.id.tvTranslationState));
        row(picker, 3).performClick();
        idle();
        assertEquals(main.getString(R.string.selected), text(row(picker, 3), R.id.tvTranslationState));
    }

    @Test
    public void aReceiptTheStoreNeverIssuedIsRefusedNothingInstalledAndThePurchaseConsumed() throws Exception {
        MainActivity main = home();
        BillingDialogActivity dialog = buy(main);
        BillingClient.recordPurchase("kjv_strongs", "forged-token");
        click(dialog, R.id.tvYesButton);
        assertEquals(main.getString(R.string.install_failed), text(dialog, R.id.tvDialogTitle));
        assertEquals(View.VISIBLE, paidRowInPicker(main).findViewById(R.id.tvTranslationPurchase).getVisibility());
        assertEquals(main.getString(R.string.purchase), text(row(store(main), 0), R.id.tvPurchaseButton));
    }
}
