/*
 * Walks through the Bible supplements screen, whose outer pager holds the responsive readings list
 * on page 0 and, on pages 1 to 3, the prayer, the creed and the commandments, each with an inner
 * pager of translations. page reaches a fragment's view through FragmentListAdapter.getItem, so
 * nested pages are read without swiping. readings types into the search box and waits for the list
 * to reach the expected count, since the search runs on a thread of its own. The second test
 * follows a found reading into VersicleActivity and back.
 */
package com.braratro.christianbible;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braratro.christianbible.activities.BibleSupplementActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.activities.VersicleActivity;
import com.braratro.christianbible.realm.RealmManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import adapter.bible.FragmentListAdapter;

public class SupplementTest extends AppTest {

    private static BibleSupplementActivity openSupplements() throws Exception {
        MainActivity main = home();
        drawer(main, R.id.icBtnBibleSupplement);
        return next(main, BibleSupplementActivity.class);
    }

    private static View page(ViewPager pager, int position) {
        return ((FragmentListAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String contents(View page) {
        return text(page, R.id.tvContents);
    }

    /** The responsive readings after typing search (searched on a thread of its own). */
    private static RecyclerView readings(Activity supplements, String search, int expected) throws Exception {
        View list = page((ViewPager) supplements.findViewById(R.id.noSwipeViewPager), 0);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ((TextView) list.findViewById(R.id.etSearch)).setText(search);
        // Polls up to 50 times, 20 ms apart, so a search slower than about a second fails below;
        // idle between the sleeps lets posted results reach the adapter.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(20);
            idle();
        }
        // The check comes after the loop, so a timeout reports the count actually reached.
        assertEquals(expected, rows.getAdapter().getItemCount());
        // A measure and a 320 by 470 layout create the row views, so callers can use getChildAt.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470);
        return rows;
    }

    @Test
    public void creedPrayerAndCommandmentsShowEachTranslationInItsTab() throws Exception {
        BibleSupplementActivity supplements = openSupplements();
        ViewPager pager = supplements.findViewById(R.id.noSwipeViewPager);
        ViewGroup root = supplements.findViewById(R.id.clContainer);
        ((TabLayout) root.getChildAt(root.getChildCount() - 1)).getTabAt(2).select();
        idle();
        // The last child of the container is the section tab bar, and tab 2 is the Apostles'
        // Creed, as the toolbar title confirms.
        assertEquals(supplements.getString(R.string.apostles_creed), text(supplements, R.id.tvToolbarTitle));
        View creed = page(pager, 2);
        TabLayout translations = creed.findViewById(R.id.tabLayout);
        assertEquals(3, translations.getTabCount());
        assertEquals("Reina-Valera 1909", translations.getTabAt(2).getText().toString());
        ViewPager inner = creed.findViewById(R.id.viewPager);
        inner.setCurrentItem(2);
        idle();
        // Inner page 2 is Reina-Valera 1909, and its creed keeps its line breaks.
        assertTrue(contents(page(inner, 2)).startsWith("Creo en Dios") && contents(page(inner, 2)).contains("\n"));
        assertTrue(contents(page((ViewPager) page(pager, 1).findViewById(R.id.viewPager), 0)).contains("Our Father"));
        assertTrue(contents(page((ViewPager) page(pager, 3).findViewById(R.id.viewPager), 0)).startsWith("Thou shalt"));
    }

    @Test
    public void responsiveReadingFoundByNumberOpensWithAlternatingBoldParts() throws Exception {
        BibleSupplementActivity supplements = openSupplements();
        readings(supplements, "", 4);
        // cleared while the search still runs: all four stay
        Fragment versicles = ((FragmentListAdapter) ((ViewPager) supplements.findViewById(R.id.noSwipeViewPager)).getAdapter()).getItem(0);
        EditText box = versicles.getView().findViewById(R.id.etSearch);
        typeWhileSearchWaits(versicles, box, "3", new RealmManager(supplements).getBibleSupplementsRealm(), () -> box.setText(""));
        // Had the result for 3 arrived after the clearing, only one row would show; four rows mean
        // the cleared box won.
        assertEquals(4, ((RecyclerView) versicles.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Searching 3 matches one reading, number 3, Psalm 100.
        RecyclerView rows = readings(supplements, "3", 1);
        assertEquals("Psalm 100", text(rows.getChildAt(0), R.id.tvTitle));
        rows.getChildAt(0).performClick();
        idle();
        VersicleActivity versicle = next(supplements, VersicleActivity.class);
        assertEquals(versicle.getString(R.string.versicle) + " 3. Psalm 100", text(versicle, R.id.tvTitle));
        ViewPager pages = versicle.findViewById(R.id.viewPager);
        Spanned text = (Spanned) ((TextView) page(pages, pages.getCurrentItem()).findViewById(R.id.tvContents)).getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertTrue(bold.length > 1 && bold[0].getStyle() == Typeface.BOLD);
        // The text before the first bold span must be the opening plain part; a gap of more than
        // two characters before the second bold span means a plain part sits between them, so
        // plain and bold alternate.
        String plain = text.toString().substring(0, text.getSpanStart(bold[0]));
        assertTrue(plain, plain.startsWith("Make a joyful noise") && text.getSpanStart(bold[1]) > text.getSpanEnd(bold[0]) + 2);
        // Pages count from 0, so page 3 is reading 4, Psalm 121.
        pages.setCurrentItem(3);
        idle();
        assertEquals(versicle.getString(R.string.versicle) + " 4. Psalm 121", text(versicle, R.id.tvTitle));
        click(versicle, R.id.ivClose);
        // The close result is delivered by hand, and the supplements screen finishes in turn.
        shadowOf(supplements).receiveResult(versicle.getIntent(), shadowOf(versicle).getResultCode(), null);
        idle();
        assertTrue(supplements.isFinishing());
    }
}
