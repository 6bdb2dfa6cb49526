/*
 * Wraps a book for a grid cell. Its abbreviated and full titles are copied once at construction,
 * while font and spacing values are read live from the shared settings.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Book;

public class BookGridItem implements ListItem {
    private AppSettings settings;

    private Book book;

    private String abbrName;
    private String originName;

    public BookGridItem(Book book, AppSettings settings) {
        this.book = book;
        // The titles are copied here, so getAbbrName and getOriginName keep the values the book
        // had at construction; getBook still returns the book object itself.
        this.abbrName = book.getTitleAbbr();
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
        return BIBLE_BOOK_GRID;
    }
}
