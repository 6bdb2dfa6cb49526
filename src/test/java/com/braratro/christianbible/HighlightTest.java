/*
 * Checks the verse highlight menu on the main screen: long presses select verses, the save button
 * paints or erases, copy fills the clipboard, and the drawer's highlight list shows saved verses
 * and jumps back to one. longPress and shown work on verses 1 to 3, so each assertion captures
 * both the painted spans and the save button's label after a step.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.activities.BibleChapterSelectActivity;
import com.braratro.christianbible.activities.BibleHighlightActivity;
import com.braratro.christianbible.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HighlightTest extends AppTest {

    private static void longPress(MainActivity main, int... numbers) {
        // One long click per verse number; pressing two numbers makes a selection that, as the
        // first test shows, also takes in the verses between them.
        for (int n : numbers) {
            verse(main, n).performLongClick();
            idle();
        }
    }

    /** Which of verses 1-3 show the highlight, e.g. "1-3"; and the save button's text. */
    private static String shown(MainActivity main) {
        StringBuilder b = new StringBuilder();
        for (int n = 1; n <= 3; n++) {
            CharSequence t = ((TextView) verse(main, n).findViewById(R.id.tvContents)).getText();
            // A verse counts as painted when its text is Spanned and holds at least one
            // BackgroundColorSpan; e.g. verses 1 and 3 painted give "1-3" followed by the button
            // label.
            b.append(t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), BackgroundColorSpan.class).length > 0 ? "" + n : "-");
        }
        return b + " " + ((TextView) main.findViewById(R.id.tvSaveHighlight)).getText();
    }

    @Test
    public void longPressThenSaveHighlightsAndUnhighlights() throws Exception {
        MainActivity main = home();
        // Pressing 1 and 3 covers verse 2 too: after saving, pressing verse 2 alone shows all
        // three painted with the erase label.
        longPress(main, 1, 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlHighlightMenu).getVisibility());
        assertEquals("--- 형광펜 칠하기", shown(main));
        click(main, R.id.tvSaveHighlight);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rlHighlightMenu).getVisibility());
        longPress(main, 2);
        assertEquals("123 형광펜 지우기", shown(main));
        click(main, R.id.tvSaveHighlight);
        // a selection only partly highlighted offers to highlight, and saving fills the gap
        longPress(main, 1, 3);
        assertEquals("1-3 형광펜 칠하기", shown(main));
        click(main, R.id.tvSaveHighlight);
        longPress(main, 3);
        assertEquals("123 형광펜 지우기", shown(main));
        // another tab on the same chapter redraws when verse 2, highlighted last, is unhighlighted
        selectTab(main, 2);
        // Tab 2 is moved to Genesis 1 so two tabs show the same chapter; the erase done on tab 0
        // must show when tab 2 is selected again.
        click(main, R.id.btnBook);
        BibleBookSelectActivity books = next(main, BibleBookSelectActivity.class);
        tap(list(books, 0), "Genesis");
        BibleChapterSelectActivity chapters = next(books, BibleChapterSelectActivity.class);
        tap(list(chapters, 0), "1");
        result(main, books, chapters);
        selectTab(main, 0);
        longPress(main, 2);
        click(main, R.id.tvSaveHighlight);
        selectTab(main, 2);
        assertEquals("1-3", shown(main).substring(0, 3));
    }

    @Test
    public void copyPutsTheVersesOnTheClipboard() throws Exception {
        MainActivity main = home();
        longPress(main, 2, 3);
        click(main, R.id.tvCopyToClipBoard);
        String clip = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip, clip.matches("\\(Genesis 1 / King James Version\\)\n2\\. And the earth [^\n]+waters\\.\n3\\. And God said[^\n]+\n"));
        assertEquals("클립보드에 복사했습니다.", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tvCloseHighlightMenu).performClick();
        // Runs only main-looper tasks already due and leaves the clock where it is, so the menu's
        // fade-out has not finished when copy is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // the closed menu takes taps while it fades out: a quick tap on copy finds nothing selected
        click(main, R.id.tvCopyToClipBoard);
        assertEquals("선택한 구절이 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highlightListsByDateAndByVerseAndJump() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnHighlight);
        BibleHighlightActivity h = next(main, BibleHighlightActivity.class);
        // With nothing saved yet the list shows its empty layout.
        assertEquals(View.VISIBLE, h.findViewById(R.id.clNoSavedDataLayout).getVisibility());
        click(h, R.id.ivClose);
        for (int n : new int[]{2, 3, 1}) {
            longPress(main, n);
            click(main, R.id.tvSaveHighlight);
            // Spaces the saves 5 ms apart so each is later than the one before, giving the
            // newest-first page a strict order of 1:1, 1:3, 1:2.
            Thread.sleep(5);
        }
        drawer(main, R.id.icBtnHighlight);
        h = next(main, BibleHighlightActivity.class);
        assertEquals(View.GONE, h.findViewById(R.id.clNoSavedDataLayout).getVisibility());
        assertEquals("최근 등록순|차례순|", texts(h.findViewById(R.id.tabLayout)));
        String pages = texts(h.findViewById(R.id.viewPager));
        assertTrue(pages, pages.startsWith("Genesis 1:1|") && pages.contains("|In the beginning God created the heaven and the earth.|"));
        // rows are verse, date, text: on page one newest first, on page two in verse order
        assertEquals("1:1 1:3 1:2 1:1 1:2 1:3 ", pages.replaceAll("Genesis (1:\\d)\\|[^|]*\\|[^|]*\\|", "$1 "));
        // Tapping the 1:3 row returns to the main screen, where verse 3 must be the marked verse.
        row(h, R.id.recyclerView, "Genesis 1:3").performClick();
        back(main, h);
        assertTrue(texts(marked(main, 3)).startsWith("3.|And God said"));
    }
}
