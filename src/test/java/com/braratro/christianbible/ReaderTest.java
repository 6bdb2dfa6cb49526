/*
 * Exercises Bible reading on the main screen's tabs, each holding its own translation and place:
 * swiping chapters, picking a translation or a second one to compare, jumping by book and chapter,
 * and keeping places across tab changes and a restart. Pickers start from the main screen and
 * their results are handed back through the result helper, after which shown, bar and label read
 * what the tab displays. The tabs start at fixed places: tab 0 Genesis 1 and tab 2 Psalms 23 in
 * KJV, tab 1 Deuteronomy 6 in WEB, tab 3 John 3 in Reina-Valera 1909, and many assertions rely on
 * those starts.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.activities.BibleChapterOnlySelectActivity;
import com.braratro.christianbible.activities.BibleChapterSelectActivity;
import com.braratro.christianbible.activities.BibleTranslationMultiSelectActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.activities.StoreActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** Jobs 2-6: reading, translation pick and compare, book and chapter pickers. */
public class ReaderTest extends AppTest {

    /** The position on the tab's bottom label. */
    private static String label(MainActivity main, int tab) {
        // The tab's custom view holds the short position text, in the form "Gen 2 : 1".
        View v = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).getCustomView();
        return ((TextView) v.findViewById(R.id.tvBiblePosition)).getText().toString();
    }

    @Test
    public void readsTheTabsChapterAndSwipes() throws Exception {
        MainActivity main = home();
        assertTrue(shown(main, 0).startsWith("Genesis 1|1.|In the beginning God created the heaven and the earth.|"));
        // Pager pages count chapters from zero, so page 1 is chapter 2.
        pager(main, 0).setCurrentItem(1);
        idle();
        assertTrue(shown(main, 0).startsWith("Genesis 2|1.|Thus the heavens"));
        // Each tab label pairs a translation with its short position, so the swipe shows on tab 0
        // while tab 1 stays at Deut 6 : 5.
        assertTrue(text(main.findViewById(R.id.tabLayout)).startsWith("King James Version|Gen 2 : 1|World English Bible|Deut 6 : 5|"));
        assertEquals("King James Version|Genesis|2|", bar(main));
        selectTab(main, 3);
        assertTrue(shown(main, 3).contains("|16.|Porque de tal manera amó Dios al mundo"));
        assertEquals("Reina-Valera 1909|Juan|3|", bar(main));
    }

    @Test
    public void picksTheTabsTranslationAtTheSameChapter() throws Exception {
        MainActivity main = home();
        selectTab(main, 2);
        BibleTranslationMultiSelectActivity pick = picker(main);
        // Tapping the Strong's edition opens the store instead of choosing it, and the picker
        // stays open for the next tap.
        tap(list(pick, 0), "KJV with Strong's Numbers");
        next(pick, StoreActivity.class);
        tap(list(pick, 0), "World English Bible");
        click(pick, R.id.btnApply);
        result(main, pick, pick);
        assertTrue(shown(main, 2).startsWith("Psalms 23|1.|Yahweh is my shepherd; I shall lack nothing.|"));
        assertEquals("World English Bible|Psalms|23|", bar(main));
        // Only tab 2 changed: tab 0 keeps KJV Genesis 1.
        assertTrue(shown(main, 0).startsWith("Genesis 1|1.|In the beginning God created"));
    }

    @Test
    public void comparesTwoTranslationsVerseByVerse() throws Exception {
        MainActivity main = home();
        BibleTranslationMultiSelectActivity pick = picker(main);
        tap(list(pick, 1), "Reina-Valera 1909");
        // Back, not apply, also returns the choice here.
        pick.onBackPressed();
        result(main, pick, pick);
        // With a second translation each verse number is followed by both texts, first translation
        // then second.
        assertTrue(shown(main, 0).startsWith("Genesis 1|1.|In the beginning God created the heaven and the earth.|"
                + "EN el principio crió Dios los cielos y la tierra.|2.|And the earth"));
        assertEquals("King James Version|Reina-Valera 1909|Genesis|1|", bar(main));
    }

    @Test
    public void goesToABookAndChapter() throws Exception {
        MainActivity main = home();
        click(main, R.id.btnBook);
        BibleBookSelectActivity books = next(main, BibleBookSelectActivity.class);
        tap(list(books, 0), "Exodus");
        BibleChapterSelectActivity chapters = next(books, BibleChapterSelectActivity.class);
        assertEquals("Exodus|", text(chapters.findViewById(R.id.tvBookTitle)));
        tap(list(chapters, 0), "3");
        result(main, books, chapters);
        assertTrue(shown(main, 0).startsWith("Exodus 3|1.|Now Moses kept the flock"));
        assertEquals("King James Version|Exodus|3|", bar(main));
    }

    @Test
    public void goesToAChapterOfThisBook() throws Exception {
        MainActivity main = home();
        selectTab(main, 2);
        click(main, R.id.btnChapter);
        BibleChapterOnlySelectActivity chapters = next(main, BibleChapterOnlySelectActivity.class);
        tap(list(chapters, 0), "1");
        result(main, chapters, chapters);
        assertTrue(shown(main, 2).startsWith("Psalms 1|1.|Blessed is the man"));
        assertEquals("King James Version|Psalms|1|", bar(main));
    }

    @Test
    public void positionIsKeptPerTabAcrossTabsAndRestart() throws Exception {
        MainActivity main = home();
        // Pages 0 to 49 are Genesis 1 to 50, so page 50 is Exodus 1.
        pager(main, 0).setCurrentItem(50);
        idle();
        selectTab(main, 1);
        assertEquals("World English Bible|Deuteronomy|6|", bar(main));
        selectTab(main, 0);
        // The swipe crossed into the next book, so the chapter picker lists that book.
        assertEquals("King James Version|Exodus|1|", bar(main));
        click(main, R.id.btnChapter);
        assertEquals("Exodus|", text(next(main, BibleChapterOnlySelectActivity.class).findViewById(R.id.tvBookTitle)));
        selectTab(main, 3);
        // Scrolling 300 px moves tab 3 off verse 16, which the label must already show before the
        // restart.
        page(main, 3).findViewById(R.id.recyclerView).scrollBy(0, 300);
        idle();
        String read = label(main, 3);
        assertNotEquals("Juan 3 : 16", read);
        // Finishing and reopening the home screen checks that every tab's place is stored, not
        // only held in memory.
        main.finish();
        idle();
        main = home();
        assertEquals("Exod 1 : 1", label(main, 0));
        assertEquals(read, label(main, 3));
        assertTrue(shown(main, 0).startsWith("Exodus 1|1.|Now these are the names"));
        // substring(9) drops the "Juan 3 : " prefix, leaving the verse number; e.g. "Juan 3 : 18"
        // gives "18", which must appear as "|18.|" in the text.
        assertTrue(shown(main, 3).contains("|" + read.substring(9) + ".|"));
        assertTrue(shown(main, 1).contains("|5.|You shall love Yahweh your God"));
    }

    @Test
    public void firstTranslationNeverStaysTheSecond() throws Exception {
        MainActivity main = home();
        selectTab(main, 3);
        BibleTranslationMultiSelectActivity pick = picker(main);
        // The second page is set to KJV first, then the first page to KJV too, so both would name
        // the same translation.
        tap(list(pick, 1), "King James Version");
        tap(list(pick, 0), "King James Version");
        // The second page drops the new first translation and falls back to none.
        assertFalse(text(list(pick, 1)).contains("King James Version"));
        pick.onBackPressed();
        result(main, pick, pick);
        assertEquals("King James Version|John|3|", bar(main));
        // Verse 16 followed straight by verse 17 shows that no second translation is interleaved
        // any more.
        assertTrue(shown(main, 3).contains("|16.|For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.|17.|"));
    }

    @Test
    public void backInBookModeReopensTheBookListCloseModeJustCloses() throws Exception {
        MainActivity main = home();
        selectTab(main, 3);
        click(main, R.id.btnBook);
        // The reopened book list takes the request's place in Robolectric's intent map, so the code is kept here.
        int request = shadowOf(main).peekNextStartedActivityForResult().requestCode;
        BibleBookSelectActivity books = next(main, BibleBookSelectActivity.class);
        tap(list(books, 0), "Éxodo");
        BibleChapterSelectActivity chapters = next(books, BibleChapterSelectActivity.class);
        // The chapter picker's back arrow starts the book list again from the chapter picker.
        click(chapters, R.id.ivBack);
        BibleBookSelectActivity again = next(chapters, BibleBookSelectActivity.class);
        tap(list(again, 1), "1 Samuel");
        chapters = next(again, BibleChapterSelectActivity.class);
        tap(list(chapters, 0), "2");
        // The final chapter picker's result goes to the main screen by hand under the request code
        // saved above.
        shadowOf(main).callOnActivityResult(request, shadowOf(chapters).getResultCode(), shadowOf(chapters).getResultIntent());
        idle();
        assertTrue(shown(main, 3).startsWith("1 Samuel 2|1.|Y ANNA oró"));
        assertEquals("Reina-Valera 1909|1 Samuel|2|", bar(main));

        click(main, R.id.btnChapter);
        BibleChapterOnlySelectActivity only = next(main, BibleChapterOnlySelectActivity.class);
        // The chapter-only picker has no book step: back finishes it, starts nothing and leaves
        // the tab where it was.
        only.onBackPressed();
        assertTrue(only.isFinishing());
        assertNull(shadowOf(only).getNextStartedActivity());
        assertEquals("Reina-Valera 1909|1 Samuel|2|", bar(main));
    }
}
