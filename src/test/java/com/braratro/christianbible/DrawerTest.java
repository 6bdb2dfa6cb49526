/*
 * Drives the main screen's side drawer and the screens it leads to under Robolectric, using the
 * AppTest helpers to open the home screen, press drawer entries and take the next started
 * activity. Each test walks one path end to end: sharing, the server pop-up on launch, the rating
 * prompt and its replies, the app-info pages, and the back-button order. State such as the
 * pop-up's don't-show choice and the rating answer carries across repeated startApp or comeBack
 * calls within a test, so the order of steps matters.
 */
package com.braratro.christianbible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.activities.*;
import com.google.android.material.tabs.TabLayout;
import com.kakao.kakaolink.v2.KakaoLinkService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends AppTest {

    /** Leaves MainActivity and comes back to it, as after any other screen. */
    private static void comeBack(MainActivity main) {
        // Runs the real onPause and onResume in order without starting anything, so only
        // MainActivity's own resume logic can start the screen the tests look for next.
        new Instrumentation().callActivityOnPause(main);
        new Instrumentation().callActivityOnResume(main);
        idle();
    }

    @Test
    public void recommendHandsTheTemplateToKakao() throws Exception {
        // Cleared first so the assertion can only pass on a template sent by this press.
        KakaoLinkService.lastSent = null;
        drawer(home(), R.id.clDrawerAdContainer);
        assertEquals("12612", KakaoLinkService.lastSent.templateId);
    }

    @Test
    public void popUpFromTheServerClosesLinksToTopicsAndStaysAwayAfterDontShow() throws Exception {
        // The first launch shows the pop-up and is closed plainly; the second launch must show it
        // again, so a plain close does not suppress it.
        click(next(startApp(), MainAdvertisementDialogActivity.class), R.id.tvCloseButton);
        MainActivity main = startApp();
        MainAdvertisementDialogActivity popUp = next(main, MainAdvertisementDialogActivity.class);
        ImageView image = popUp.findViewById(R.id.ivAdv);
        // Polls up to 100 times at 20 ms, about two seconds, because the assertion below needs the
        // server image set when the click happens.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        image.performClick();
        assertTrue(image.getDrawable() != null && popUp.isFinishing());
        // The finished pop-up's result is handed to MainActivity by hand with no data intent; only
        // after that does the topic list open.
        shadowOf(main).receiveResult(popUp.getIntent(), shadowOf(popUp).getResultCode(), null);
        idle();
        next(main, TopicListActivity.class);
        // The don't-show button on the third launch must keep the fourth launch from starting any
        // activity.
        click(next(startApp(), MainAdvertisementDialogActivity.class), R.id.tvDisableAdvertisement);
        assertNull(shadowOf(startApp()).getNextStartedActivity());
    }

    @Test
    public void ratingAfterATabChangeAsksOnceThenScoreLeadsToFeedbackOrReview() throws Exception {
        MainActivity main = home();
        comeBack(main);
        // A return without a tab change asks nothing; selecting tab 1 first is what makes the next
        // return open the rating question.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        comeBack(main);
        ResearchDialogActivity dialog = next(main, ResearchDialogActivity.class);
        click(dialog, R.id.tvYesButton);
        ResearchScoreActivity score = next(dialog, ResearchScoreActivity.class);
        // Saving with no score only shows a toast and stays on the score screen.
        click(score, R.id.btnSave);
        assertEquals(score.getString(R.string.explain_select_score), ShadowToast.getTextOfLatestToast());
        click(score, R.id.cvScore3);
        click(score, R.id.btnSave);
        ResearchReviewActivity review = next(score, ResearchReviewActivity.class);
        assertEquals(review.getString(R.string.send_feedback), text(review, R.id.btnReviewOrResearch));
        click(review, R.id.ivClose);
        comeBack(main);
        // Once answered, a later return asks nothing more and the question moves to the drawer's
        // research button.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, main.findViewById(R.id.icBtnResearch).getVisibility());
        drawer(main, R.id.icBtnResearch);
        score = next(main, ResearchScoreActivity.class);
        click(score, R.id.cvScore4);
        click(score, R.id.btnSave);
        review = next(score, ResearchReviewActivity.class);
        assertEquals(review.getString(R.string.research_reply_3_over), text(review, R.id.tvResearchReply));
        click(review, R.id.btnReviewOrResearch);
        assertEquals("market://details?id=" + review.getPackageName(), shadowOf(review).getNextStartedActivity().getDataString());
        comeBack(main);
        // After that reply the drawer's research button is hidden on the next return.
        assertEquals(View.GONE, main.findViewById(R.id.icBtnResearch).getVisibility());
    }

    @Test
    public void appInfoOpensTheLicencesAndPrivacyPages() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.clDrawerHeader);
        AppInfoActivity info = next(main, AppInfoActivity.class);
        // Each link opens WebViewActivity titled with the link's own text; the loaded URL loses
        // its first 22 characters and the rest must open as a bundled asset whose first byte is
        // above zero.
        int[] links = {R.id.tvOpenSourceLicenses, R.id.tvPrivacyTerms};
        for (int link : links) {
            click(info, link);
            WebViewActivity page = next(info, WebViewActivity.class);
            assertEquals(text(info, link), text(page, R.id.tvToolbarTitle));
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, page.getAssets().open(url.substring(22)).read() > 0);
        }
    }

    @Test
    public void backClosesTheDrawerAndTheHighlightMenuFirstThenTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = home();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        frames(main);
        // The first back press only closes the open drawer.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performLongClick();
        frames(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlHighlightMenu).getVisibility());
        // With the highlight menu shown, back hides the menu and, as the null toast proves, does
        // not count toward exiting.
        main.onBackPressed();
        frames(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rlHighlightMenu).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_back_button_pressed), ShadowToast.getTextOfLatestToast());
        // After these two idle calls the earlier press no longer counts: the next press does not
        // finish, and only the one after it does.
        idle();
        idle();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
