/*
 * Checks the start chain's version check and purchase restore against a version record written
 * through serverHolds, which fixes the version strings and varies only build and min_build. A
 * min_build of 26 stops the start while 20 only recommends an update, so the app's own build lies
 * from 20 up to 25. The last test switches the mobile network off and then on to see which checks
 * need a connection.
 */
package com.braratro.christianbible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.activities.MainActivity;
import com.google.firebase.functions.FirebaseFunctions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    private static void serverHolds(int build, int minBuild) throws Exception {
        FirebaseFunctions.setVersionRecord("android", "{\"app\":{\"app_ver\":\"3.0.0\",\"min_app_ver\":\"2.0.0\",\"build\":" + build + ",\"min_build\":" + minBuild + "}}");
    }

    @Test
    public void startShowsTheFourDefaultTabs() throws Exception {
        MainActivity main = startApp();
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("Gen 1 : 1", text(((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView(), R.id.tvBiblePosition));
    }

    @Test
    public void aRequiredUpdateStopsTheStart() throws Exception {
        serverHolds(27, 26);
        Activity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.need_update), text(dialog.getWindow().getDecorView(), android.R.id.message));
        // No activity is started after the splash, and back can't dismiss the dialog, so the
        // update choice is the only way on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button quits: a quit toast shows and the splash finishes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(splash.getString(R.string.quit), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionIsRecommendedAndTheCheckRunsOnceADay() throws Exception {
        serverHolds(27, 20);
        next(launch(), MainActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recommend_update), ShadowToast.getTextOfLatestToast());
        // The record now demands an update, yet the second launch shows no dialog, so the check is
        // not repeated once it has run that day.
        serverHolds(27, 26);
        next(launch(), MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStartSkipsVersionAndPurchasesOnlineStartInstallsThePurchase() throws Exception {
        BillingClient.recordPurchase("kjv_strongs", null);
        serverHolds(27, 26);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = network.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Clearing the mobile network info makes the start run offline; the original is kept so it
        // can be put back later.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        MainActivity main = home();
        // Offline, the 26 min_build is never checked, and the purchase recorded earlier is not
        // restored either, since the row still offers it for sale.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, paidRowInPicker(main).findViewById(R.id.tvTranslationPurchase).getVisibility());

        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        FirebaseFunctions.setVersionRecord("android", null);
        // Toasts are cleared so that the check below sees only this second, online start, where a
        // null record yields no toast at all.
        ShadowToast.reset();
        main = home();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.installed), text(paidRowInPicker(main), R.id.tvTranslationState));
    }
}
