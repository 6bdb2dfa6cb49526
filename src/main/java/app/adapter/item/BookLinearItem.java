/*
 * Wraps a book for a one-line list row. The abbreviated title is stored in parentheses beside the
 * full title, and text style values come from the shared settings each time they are asked for.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Book;

public class BookLinearItem implements ListItem {
    private AppSettings settings;

    private Book book;

    private String abbrName;
    private String originName;

    public BookLinearItem(Book book, AppSettings settings) {
        this.book = book;
        // An abbreviation of "Gen" is stored as "(Gen)". A null abbreviation becomes "(null)"
        // through string concatenation.
        this.abbrName = "(" + book.getTitleAbbr() + ")";
        this.originName = book.getTitle();
        this.settings = settings;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public Book getBook() {
        return book;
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

    public String getOriginName() {
        return originName;
    }

    @Override
    public int getItemType() {
        return BIBLE_BOOK_LINEAR;
    }
}
