/*
 * Builds a search result row for one verse. At construction it copies the chapter and verse ids, a
 * position label, the converted verse text and the search words. Display settings are passed in as
 * plain values rather than read from shared settings, so they stay fixed for the life of the item.
 */
package app.adapter.item;

import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Verse;
import com.braratro.christianbible.realm.VerseTextUtils;
import java.util.ArrayList;

public class SearchContentsItem implements ListItem {

    private boolean nightMode;
    private int fontSizeLevel;
    private String fontName;
    private int lineSpacingLevel;

    private int chapterId;
    private int verseId;
    private String position;
    private ArrayList<String> searchWordArray;
    private String contents;

    /**
     * nightMode is a boxed Boolean that is unboxed into the primitive field, so passing null
     * throws a NullPointerException.
     */
    public SearchContentsItem(Book book, Chapter chapter, Verse verse, ArrayList<String> searchWordArray, Boolean nightMode, int fontSizeLevel, String fontName, int lineSpacingLevel) {
        this.chapterId = chapter.getId();
        this.verseId = verse.getId();
        // Joins the abbreviation, the chapter label, a colon and the verse label with no spaces.
        // For example, "Gen", "1" and "3" give "Gen1:3".
        this.position = book.getTitleAbbr() + chapter.getLabel() + ":" + verse.getLabel();
        // The list reference is assigned, not copied, so later changes the caller makes to the
        // list show through getSearchWordArray.
        this.searchWordArray = searchWordArray;
        this.contents = VerseTextUtils.convertVerseContents(verse.getContent());
        this.nightMode = nightMode;
        this.fontSizeLevel = fontSizeLevel;
        this.fontName = fontName;
        this.lineSpacingLevel = lineSpacingLevel;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getContents() {
        return contents;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public int getLineSpacingLevel() {
        return lineSpacingLevel;
    }

    public String getPosition() {
        return position;
    }

    public ArrayList<String> getSearchWordArray() {
        return searchWordArray;
    }

    public int getVerseId() {
        return verseId;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    public int getItemType() {
        return BIBLE_SEARCH_CONTENTS;
    }

}
