/*
 * Wraps one chapter and its title text as a header row of type BIBLE_BODY_HEADER. The font name,
 * font size level and night mode are not copied; each call reads them from the shared settings, so
 * a change made after construction shows on the next call.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Chapter;

public class BibleBodyHeaderItem implements ListItem {
    private AppSettings settings;

    private Chapter chapter;

    private String titleText;

    public BibleBodyHeaderItem(Chapter chapter, String titleText, AppSettings settings) {
        this.chapter = chapter;
        this.titleText = titleText;
        this.settings = settings;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public String getFontName() {
        return settings.getTextSetting().getFontName();
    }

    public int getFontSizeLevel() {
        return settings.getTextSetting().getFontSizeLevel();
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isNightMode() {
        return settings.getTextSetting().isNightMode();
    }

    @Override
    public int getItemType() {
        return BIBLE_BODY_HEADER;
    }
}
