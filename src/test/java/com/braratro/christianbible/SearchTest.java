/*
 * Tests Bible search from the main screen: references and words typed into the box, the
 * fast-scroll book buttons, the translation chooser, search history, and voice input in both Bible
 * and hymn search. Typing runs the search on the activity's searchThread, so type() waits on that
 * thread before reading the list, and mic() opens STTDialogActivity by a touch near the box's
 * right edge. Results read as short book name, full name, count, then each verse as reference and
 * text, e.g. "John|John|1건|John3:16|For God so loved the world".
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.braratro.christianbible.activities.BibleSearchActivity;
import com.braratro.christianbible.activities.BibleTranslationSingleSelectActivity;
import com.braratro.christianbible.activities.HymnListActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.activities.STTDialogActivity;
import com.braratro.christianbible.realm.RealmManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

public class SearchTest extends AppTest {

    private static BibleSearchActivity open(MainActivity main) throws Exception {
        click(main, R.id.ivSearch);
        return next(main, BibleSearchActivity.class);
    }

    /** Types into the search box (null: leaves it) and waits for the search thread's result. */
    private static String type(BibleSearchActivity s, String text) throws Exception {
        // null keeps the box as it is, for searches started another way, such as a history tap, a
        // translation change or voice.
        if (text != null) ((EditText) s.findViewById(R.id.etSearch)).setText(text);
        // searchThread is private and read by reflection, so renaming it makes getDeclaredField
        // throw NoSuchFieldException; join waits up to 10 s and is skipped when no search has
        // started.
        java.lang.reflect.Field thread = BibleSearchActivity.class.getDeclaredField("searchThread");
        thread.setAccessible(true);
        if (thread.get(s) != null) ((Thread) thread.get(s)).join(10000);
        idle();
        return texts(s.findViewById(R.id.recyclerView));
    }

    private static STTDialogActivity mic(Activity a) throws Exception {
        View box = a.findViewById(R.id.etSearch);
        // Down then up at 5 px inside the right edge and 5 px below the top, the spot the box
        // takes as a microphone press.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.getWidth() - 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 5, 5, 0));
        return next(a, STTDialogActivity.class);
    }

    @Test
    public void searchJumpsToTheMarkedVerse() throws Exception {
        MainActivity main = home();
        BibleSearchActivity s = open(main);
        assertTrue(type(s, "3:16").startsWith("John|John|1건|John3:16|For God so loved the world"));
        row(s, R.id.recyclerView, "John3:16").performClick();
        back(main, s);
        assertTrue(texts(marked(main, 16)).startsWith("16.|For God so loved"));
    }

    @Test
    public void referencesWordsFastScrollAndTranslation() throws Exception {
        BibleSearchActivity s = open(home());
        // A chapter alone matches verse 1 of that chapter in every book, Genesis first then
        // Exodus; verse-then-chapter order works too.
        assertTrue(type(s, "3장").matches("Gen\\|Genesis\\|1건\\|Gen3:1\\|.*Exod3:1\\|.*"));
        assertTrue(type(s, "16절 3장").startsWith("John|John|1건|John3:16|"));
        // Word search ignores case: "GOD" finds 35 Genesis verses, starting at 1:1.
        assertTrue(type(s, "GOD").startsWith("Gen|Genesis|35건|Gen1:1|In the beginning God"));
        // A small scroll is enough to show the fast-scroll column of book buttons.
        s.findViewById(R.id.recyclerView).scrollBy(0, 50);
        assertEquals(View.VISIBLE, s.findViewById(R.id.svFastScrollContainer).getVisibility());
        String buttons = texts(s.findViewById(R.id.llFastScroll));
        assertTrue(buttons, buttons.startsWith("Gen|Exod|Lev|Deut|") && buttons.endsWith("|Mark|Luke|John|"));
        // The John button scrolls the list so John's header is its first child.
        row(s, R.id.llFastScroll, "John").performClick();
        idle();
        assertTrue(texts(((ViewGroup) s.findViewById(R.id.recyclerView)).getChildAt(0)).startsWith("John|John|"));
        // A single letter lists nothing.
        assertEquals("", type(s, "G"));
        // shortened while the search still runs: the list stays empty
        EditText box = s.findViewById(R.id.etSearch);
        typeWhileSearchWaits(s, box, "GOD", new RealmManager(s).getBibleRealm(), () -> box.setText("G"));
        assertEquals("", texts(s.findViewById(R.id.recyclerView)));
        // An empty list for a too-short query is not reported as no result, while an unmatched
        // word is.
        assertEquals(View.GONE, s.findViewById(R.id.tvNoSearchResult).getVisibility());
        type(s, "unicorn");
        assertEquals(View.VISIBLE, s.findViewById(R.id.tvNoSearchResult).getVisibility());
        type(s, "3:16");
        // Changing the translation reruns the current query in Reina-Valera 1909, so type(null)
        // only waits for it.
        click(s, R.id.btnTranslationSelect);
        BibleTranslationSingleSelectActivity select = next(s, BibleTranslationSingleSelectActivity.class);
        row(select, R.id.recyclerView, "Reina-Valera 1909").performClick();
        back(s, select);
        assertTrue(type(s, null).startsWith("Juan|Juan|1건|Juan3:16|Porque de tal manera amó Dios al mundo"));
        assertEquals("|Reina-Valera 1909|", texts(s.findViewById(R.id.btnTranslationSelect)));
    }

    @Test
    public void historyKeepsNewestFirstAndRemoves() throws Exception {
        MainActivity main = home();
        // "light" is searched twice; each search opens a Genesis 1 result and returns to the main
        // screen.
        for (String word : new String[]{"light", "water", "light"}) {
            BibleSearchActivity s = open(main);
            type(s, word);
            row(s, R.id.recyclerView, "Gen1:").performClick();
            back(main, s);
        }
        BibleSearchActivity s = open(main);
        assertEquals(View.VISIBLE, s.findViewById(R.id.clSearchHistoryLayout).getVisibility());
        String history = texts(s.findViewById(R.id.recyclerViewSearchHistory));
        // The repeated "light" appears once, at the top above "water", and each entry has one more
        // field after its word.
        assertTrue(history, history.matches("light\\|[^|]+\\|water\\|[^|]+\\|"));
        // Tapping an entry puts its word back in the box and reruns the search.
        row(s, R.id.recyclerViewSearchHistory, "water").performClick();
        assertTrue(type(s, null).startsWith("Gen|Genesis|"));
        assertEquals("water|", texts(s.findViewById(R.id.etSearch)));
        click(s, R.id.llOpenSearchHistoryLayoutButton);
        // Each entry's close icon removes only that entry; remove-all then hides the whole history
        // and shows the button that reopens it.
        row(s, R.id.recyclerViewSearchHistory, "light").findViewById(R.id.ivClose).performClick();
        idle();
        assertTrue(texts(s.findViewById(R.id.recyclerViewSearchHistory)).matches("water\\|[^|]+\\|"));
        click(s, R.id.tvRemoveAll);
        assertEquals(View.GONE, s.findViewById(R.id.clSearchHistoryLayout).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.llOpenSearchHistoryLayoutButton).getVisibility());
    }

    @Test
    public void voiceSearchInBibleAndHymns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = home();
        BibleSearchActivity s = open(main);
        STTDialogActivity stt = mic(s);
        assertEquals("예) 사랑, 3장 16절|", texts(stt.findViewById(R.id.tvSTTExample)));
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognizer is asked for Korean through the EXTRA_LANGUAGE extra.
        assertEquals("ko-KR", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        Bundle heard = new Bundle();
        // An empty results list must leave the partial-result text empty and keep the dialog open
        // for the real answer.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>());
        shadowOf(recognizer).triggerOnPartialResults(heard);
        shadowOf(recognizer).triggerOnResults(heard);
        idle();
        assertEquals("", text(stt, R.id.tvSTTPartialResult));
        // The spoken "3장 16절" reaches the search box as text and runs as a reference search for
        // John 3:16.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("3장 16절")));
        shadowOf(recognizer).triggerOnResults(heard);
        idle();
        back(s, stt);
        assertTrue(type(s, null).startsWith("John|John|1건|John3:16|"));
        assertEquals("3장 16절|", texts(s.findViewById(R.id.etSearch)));

        // With audio permission denied, the hymn list's dialog requests RECORD_AUDIO; answering
        // -1, PackageManager.PERMISSION_DENIED, shows a toast and finishes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        BillingClient.recordPurchase("hymn_pack", null);
        drawer(main, R.id.icBtnHymn);
        stt = mic(next(main, HymnListActivity.class));
        assertEquals("예) 305, 나 같은 죄인|", texts(stt.findViewById(R.id.tvSTTExample)));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(stt).getLastRequestedPermission().requestedPermissions[0]);
        stt.onRequestPermissionsResult(1118, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        idle();
        assertEquals("음성으로 찾으려면 마이크 권한이 필요합니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(stt.isFinishing());
    }
}
