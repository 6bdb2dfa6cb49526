/*
 * Base fragment that styles views from the user's stored text settings, read from the first
 * AppSettings record in the personal-setting Realm. applyTextStyle gives every TextView passed in
 * the same font, title size, color and line spacing. applyTabColors paints a TabLayout's
 * background and selected-tab indicator, switching palettes on the night-mode flag.
 */
package com.braratro.christianbible.fragments.base;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.braratro.christianbible.R;

import app.data.bible.AppSettings;
import app.util.ResourceUtils;
import app.util.TextStyleUtils;

abstract public class StyledTextFragment extends RealmFragment {

    protected void applyTextStyle(TextView[] textViews) {

        // findFirst returns null when no AppSettings record exists, and the calls below would then
        // throw, so a settings record must already be stored.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        String fontName = appSettings.getTextSetting().getFontName();
        int fontSizeLevel = appSettings.getTextSetting().getFontSizeLevel();
        boolean nightModeOn = appSettings.getTextSetting().isNightMode();
        int lineSpacingLevel = appSettings.getTextSetting().getLineSpacingLevel();

        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
        float textSize = TextStyleUtils.getTitleSize(fontSizeLevel);
        int textColor = ResourceUtils.getColor(getContext(),
                nightModeOn ? R.color.colorNightModeText : R.color.colorDefaultText);

        float lineSpacing = TextStyleUtils.getLineSpacing(lineSpacingLevel);

        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(typeface);
            // Size is in density-independent pixels, so it does not follow the system font scale.
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textViews[i].setTextColor(textColor);
            textViews[i].setLineSpacing(0f, lineSpacing);
        }
    }

    protected void applyTabColors(TabLayout tabLayout) {

        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        boolean nightModeOn = appSettings.getTextSetting().isNightMode();
        // Night mode pairs the night background with the night text color as indicator; otherwise
        // the background is white with the main theme color.
        int backgroundColor = ResourceUtils.getColor(getContext(),
                    nightModeOn ? R.color.colorNightMode : R.color.colorWhite);
        int indicatorColor = ResourceUtils.getColor(getContext(),
                    nightModeOn ? R.color.colorNightModeText : R.color.colorMainTheme);
        tabLayout.setBackgroundColor(backgroundColor);
        tabLayout.setSelectedTabIndicatorColor(indicatorColor);
    }
}
