/*
 * Holds a division heading title for a book list row of type BIBLE_BOOK_DIVISION. The font name,
 * font size level and line spacing level are not fixed at construction; each getter fetches them
 * from the shared settings when it is called.
 */
package app.adapter.item;

import app.data.bible.AppSettings;

public class BookDivisionItem implements ListItem {

    private AppSettings settings;

    private String headerTitle;

    public BookDivisionItem(String headerTitle, AppSettings settings) {
        this.headerTitle = headerTitle;
        this.settings = settings;
    }

    public String getFontName() {
        return settings.getTextSetting().getFontName();
    }

    public int getFontSizeLevel() {
        return settings.getTextSetting().getFontSizeLevel();
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    @Override
    public int getItemType() {
        return BIBLE_BOOK_DIVISION;
    }
}
