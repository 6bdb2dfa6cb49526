/*
 * Wraps a chapter as a list row of type BIBLE_CHAPTER. The chapter's label is cached as the
 * display name at construction, and font and spacing levels are read from the shared settings on
 * demand.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Chapter;

public class ChapterItem implements ListItem {
    private AppSettings settings;

    private Chapter chapter;

    private String chapterName;

    public ChapterItem(Chapter chapter, AppSettings settings) {
        this.chapter = chapter;
        // The label is read only once here; getChapter still returns the chapter object itself.
        this.chapterName = chapter.getLabel();
        this.settings = settings;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getFontName() {
        return settings.getTextSetting().getFontName();
    }

    public int getFontSizeLevel() {
        return settings.getTextSetting().getFontSizeLevel();
    }

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    @Override
    public int getItemType() {
        return BIBLE_CHAPTER;
    }
}
