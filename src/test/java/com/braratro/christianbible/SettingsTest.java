/*
 * Drives the reading settings panel in MainActivity's start drawer and checks the views of verse
 * 1: text size, line spacing, top padding, typeface, color, number visibility and the
 * keep-screen-on window flag. settings() must run before drag or click, because those views only
 * show once the panel is open. The first test then builds a second MainActivity to show that the
 * choices were stored, not only applied.
 */
package com.braratro.christianbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braratro.christianbible.activities.MainActivity;
import com.github.warkiz.IndicatorSeekBar.IndicatorSeekBar;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import app.util.TextStyleUtils;

public class SettingsTest extends AppTest {

    /** MainActivity with the drawer open on its setting panel. */
    private static MainActivity settings() throws Exception {
        MainActivity main = home();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        frames(main);
        // The setting button lives inside the start drawer, so the drawer is opened first.
        click(main, R.id.icBtnSetting);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llSettingContainer).getVisibility());
        return main;
    }

    /** Drags the seek bar's thumb to this level (1 to 6). */
    private static void drag(MainActivity main, int id, int level) {
        View bar = main.findViewById(id);
        // Six levels give five equal steps across the bar's width, and the 5f keeps the division
        // in float: on a 500 px bar, level 1 lands at 0, level 3 at 200 and level 6 at 500.
        float x = (level - 1) * bar.getWidth() / 5f;
        // A down and an up at the same x, 5 px from the top, move the thumb there with no drag in
        // between.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    private static TextView text(MainActivity main, int id) {
        return verse(main, 1).findViewById(id);
    }

    private static void assertSize(MainActivity main, float dp, int id) {
        // getTextSize is in pixels, so the dp are scaled first: at density 1.5, the 24 dp of level
        // 6 must read 36 px, within 0.01.
        assertEquals(dp * main.getResources().getDisplayMetrics().density, text(main, id).getTextSize(), 0.01);
    }

    @Test
    public void displaySettingsAreStoredAndApplied() throws Exception {
        MainActivity main = settings();
        drag(main, R.id.isbFontSize, 6);
        drag(main, R.id.isbLineSpacing, 1);
        drag(main, R.id.isbVerseSpacing, 1);
        click(main, R.id.btnFontNM);
        click(main, R.id.swNightMode);
        click(main, R.id.swVisibleVerseNumber);
        click(main, R.id.swKeepScreenOn);
        TextView contents = text(main, R.id.tvContents);
        assertSize(main, 24, R.id.tvContents);
        // Line spacing level 1 shows as a 1.1 multiplier and verse spacing level 1 as 5 px of top
        // padding; level 6 gives 1.6 and 48 in the next test.
        assertEquals(1.1f, contents.getLineSpacingMultiplier(), 0.001);
        assertEquals(5, contents.getPaddingTop());
        assertSame(TextStyleUtils.getFont(main, "NanumMyeongjo.otf"), contents.getTypeface());
        assertEquals(main.getResources().getColor(R.color.colorNightModeText), contents.getCurrentTextColor());
        assertEquals(View.GONE, text(main, R.id.tvNumber).getVisibility());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        MainActivity again = home();
        // The bar's progress equals the level dragged to, so a fresh activity reading 1 shows the
        // value came back from storage.
        assertEquals(1, ((IndicatorSeekBar) again.findViewById(R.id.isbVerseSpacing)).getProgress());
        assertTrue(((CompoundButton) again.findViewById(R.id.swNightMode)).isChecked());
        assertSize(again, 24, R.id.tvContents);
    }

    @Test
    public void levelsMapToSizesAndEachFontButtonToItsOwnFont() throws Exception {
        MainActivity main = settings();
        drag(main, R.id.isbFontSize, 3);
        // Level 3 gives 16.8 dp for the contents and level 4 gives 19.2, steps of 2.4 dp that
        // reach 24 at level 6; the verse number moves by the same 2.4, from 9.6 to 12.
        assertSize(main, 16.8f, R.id.tvContents);
        assertSize(main, 9.6f, R.id.tvNumber);
        drag(main, R.id.isbFontSize, 4);
        assertSize(main, 19.2f, R.id.tvContents);
        assertSize(main, 12, R.id.tvNumber);
        drag(main, R.id.isbLineSpacing, 6);
        drag(main, R.id.isbVerseSpacing, 6);
        assertEquals(1.6f, text(main, R.id.tvContents).getLineSpacingMultiplier(), 0.001);
        assertEquals(48, text(main, R.id.tvContents).getPaddingTop());
        Set<Typeface> faces = new HashSet<>();
        for (int id : new int[]{R.id.btnFontNS, R.id.btnFontNG, R.id.btnFontNM, R.id.btnFontNBG, R.id.btnFontBB, R.id.btnFontSystem}) {
            click(main, id);
            faces.add(text(main, R.id.tvContents).getTypeface());
        }
        // Six distinct typefaces after six buttons show that no two buttons share a font; the
        // system button is clicked last, so Typeface.DEFAULT stays in force.
        assertEquals(6, faces.size());
        assertTrue(faces.contains(Typeface.DEFAULT));
        assertSame(Typeface.DEFAULT, text(main, R.id.tvContents).getTypeface());
    }
}
