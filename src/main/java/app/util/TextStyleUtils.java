/*
 * Derives text sizes and line spacing from a user font-size level, loads and caches typefaces from
 * bundled font assets, and builds highlight spans and text-width measurements for TextViews. Every
 * size method scales a fixed base size by the same linear rule, so changing a base constant shifts
 * all of its levels together. Typefaces are kept in a static map that is shared across calls.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.braratro.christianbible.R;

import java.util.HashMap;

public class TextStyleUtils {

    public static final float DEFAULT_FONT_SIZE_CONTENTS = 12F;
    public static final float DEFAULT_FONT_SIZE_TITLE = 15F;

    // Default book item font size
    public static final float DEFAULT_FONT_SIZE_ITEM_LARGE = 12F;

    /**
     * These item sizes feed the getBookItem size methods, each scaled by the same level formula as
     * titles.
     */
    public static final float DEFAULT_FONT_SIZE_ITEM_MIDDLE = 10F;
    public static final float DEFAULT_FONT_SIZE_ITEM_SMALL = 8F;
    public static final float DEFAULT_FONT_SIZE_ITEM_SMALLEST = 5F;

    /**
     * Computed once when the class loads, from 60 passed to ViewUtils.convertDpToPixel.
     */
    public static final float DEFAULT_NUMBER_VIEW_WIDTH = ViewUtils.convertDpToPixel(60);

    public static final String SYSTEM = "system";
    public static final String NS_LIGHT = "NotoSansKR-Light-Hestia.otf";  // NS: Noto Sans
    public static final String NS_REGULAR = "NotoSansKR-Regular-Hestia.otf";
    public static final String NS_MEDIUM = "NotoSansKR-Medium-Hestia.otf";
    public static final String NS_BOLD = "NotoSansKR-Bold-Hestia.otf";
    public static final String NG_NORMAL = "NanumGothic.otf";   // NG: Nanum Gothic
    public static final String NG_BOLD = "NanumGothicBold.otf";
    public static final String NG_EXBOLD = "NanumGothicExtraBold.otf";
    public static final String NM_NORMAL = "NanumMyeongjo.otf";   // NM: Nanum Myeong jo
    public static final String NM_BOLD = "NanumMyeongjoBold.otf";
    public static final String NM_EXBOLD = "NanumMyeongjoExtraBold.otf";
    public static final String NBG_NORMAL = "NanumBarunGothic.otf";   // 나눔바른고딕
    public static final String BB_NORMAL = "BareunBatangOTFL.otf";   // 바른바탕

    /**
     * Created on the first non-system getFont call and keyed by font file name, so a repeat
     * request returns the stored Typeface instead of reading the asset again.
     */
    private static HashMap<String, Typeface> typefaceCache;

    /**
     * Level 1 gives the base size and each level adds a fifth of it: level 6 gives 2 x 15 = 30,
     * and level 0 gives 0.8 x 15 = 12.
     */
    public static float getTitleSize(int fontSizeLevel) {
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_TITLE;
    }

    public static float getNumberSize(int fontSizeLevel) {
        // Levels below 4 collapse to 0, so numbers stay at 0.8 x 12 = 9.6 until level 4, which
        // maps to 1 and gives 12; level 6 maps to 3 and gives 16.8.
        fontSizeLevel = fontSizeLevel < 4 ? 0 : fontSizeLevel - 3;
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_CONTENTS;
    }

    public static float getContentsSize(int fontSizeLevel) {

        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_CONTENTS;
    }

    public static float getLineSpacing(int fontSizeLevel) {
        // Grows by 0.1 per level; for example, level 3 gives 1.3.
        return 1f + 0.1f * fontSizeLevel;
    }

    public static float getBookItemLargeSize(int fontSizeLevel) {
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_ITEM_LARGE;
    }

    public static float getBookItemMiddleSize(int fontSizeLevel) {
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_ITEM_MIDDLE;
    }

    public static float getBookItemSmallSize(int fontSizeLevel) {
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_ITEM_SMALL;
    }

    public static float getBookItemSmallestSize(int fontSizeLevel) {
        return (1 + (float) ((fontSizeLevel - 1) / 5.0)) * DEFAULT_FONT_SIZE_ITEM_SMALLEST;
    }

    public static Typeface getFont(Context context, String fontType) {
        // The system font skips both the cache and asset loading.
        if(SYSTEM.equals(fontType)){
            return Typeface.DEFAULT;
        }

        if (typefaceCache == null) {
            typefaceCache = new HashMap<>();
        }

        if (typefaceCache.get(fontType) == null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontType);
            typefaceCache.put(fontType, typeface);
            return typeface;
        } else {
            return typefaceCache.get(fontType);
        }
    }

    public static SpannableString getHighlightSpannable(Context context, CharSequence contents) {
        SpannableString spannableString = new SpannableString(contents);
        // The span covers the whole text, and the exclusive-exclusive flag keeps text inserted at
        // either end outside it.
        spannableString.setSpan(new BackgroundColorSpan(
                ResourceUtils.getColor(context, R.color.colorLightYellowOnHighlight)), 0,
                contents.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    public static int getNumberViewWidth(TextView textView, String numberString) {
        Rect bounds = new Rect();

        // getTextBounds gives the tight ink bounds of the string in pixels using the view's
        // current paint, so the width can be narrower than the advance width and does not include
        // padding.
        textView.getPaint().getTextBounds(numberString, 0, numberString.length(), bounds);

        return bounds.width();
    }
}
