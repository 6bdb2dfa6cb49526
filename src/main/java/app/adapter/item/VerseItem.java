/*
 * Represents one verse row in the reading view. The constructor stores a numbered label and the
 * converted text of the verse, and when a second verse is given, its converted text as well, so a
 * second verse can accompany the first. Selection and search marks are kept as local flags. Font,
 * spacing, night mode, verse number visibility and highlight state are looked up again at each
 * call.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Chapter;
import app.data.scripture.Verse;
import com.braratro.christianbible.realm.VerseTextUtils;

public class VerseItem implements ListItem {

    private AppSettings settings;

    private Chapter chapter;

    private Verse verse;
    private String number;
    private String contents;
    private boolean lastItem;

    private boolean existSecondVerse;
    private Verse secondVerse;
    private String secondContents;

    private boolean selected;
    private boolean searchSelectMark;

    public VerseItem(Chapter chapter, Verse verse, Verse secondVerse, boolean lastItem, AppSettings settings) {
        this.chapter = chapter;

        this.verse = verse;
        this.number = verse.getLabel() + ".";
        this.contents = VerseTextUtils.convertVerseContents(verse.getContent());
        this.lastItem = lastItem;

        this.settings = settings;

        // existSecondVerse records whether a second verse was passed. When it is false,
        // getSecondVerse and getSecondContents return null.
        this.existSecondVerse = secondVerse != null;

        if (secondVerse != null) {
            this.secondVerse = secondVerse;
            this.secondContents = VerseTextUtils.convertVerseContents(secondVerse.getContent());
        }
    }

    public int getChapterSize() {
        // A chapter whose verse list is null counts as size 1, not 0. A list of 25 verses gives
        // 25.
        return (chapter.getVerses() == null) ? 1 : chapter.getVerses().size();
    }

    public String getContents() {
        return contents;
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

    public String getNumber() {
        return number;
    }

    public String getSecondContents() {
        return secondContents;
    }

    public Verse getSecondVerse() {
        return secondVerse;
    }

    public Verse getVerse() {
        return verse;
    }

    public int getVerseSpacingLevel() {
        return settings.getTextSetting().getVerseSpacingLevel();
    }

    public boolean hasSearchSelectMark() {
        return searchSelectMark;
    }

    public boolean isExistSecondVerse() {
        return existSecondVerse;
    }

    public boolean isHighlighted() {
        // On every call, this queries the settings' highlights for any record whose verse_id
        // equals this verse's id. Because the result is not cached at construction, a highlight
        // added or removed later shows up on the next call.
        return settings.getHighlights().where().equalTo("verse_id", verse.getId()).findFirst() != null;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isNightMode() {
        return settings.getTextSetting().isNightMode();
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisibleVerseNumber() {
        return settings.getTextSetting().isVisibleVerseNumber();
    }

    public void setSearchSelectMark(boolean searchSelectMark) {
        this.searchSelectMark = searchSelectMark;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return BIBLE_BODY_CONTENTS;
    }
}
