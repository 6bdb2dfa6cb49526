/*
 * Groups search results under one book. The constructor stores the book id, the abbreviated and
 * full titles, and fixed display values. It does not set the match count or the list of result
 * rows; both stay null until setCount and setContentsArray are called, so readers must fill them
 * first or expect null.
 */
package app.adapter.item;

import app.data.scripture.Book;
import java.util.ArrayList;

public class SearchHeaderItem implements ListItem {

    private int fontSizeLevel;
    private String fontName;
    private int lineSpacingLevel;

    private int bookId;
    private String abbrName;
    private String originName;
    private String count;

    /**
     * Holds the rows shown under this header. setContentsArray stores the reference exactly as
     * given.
     */
    private ArrayList<ListItem> contentsArray;

    public SearchHeaderItem(Book book, int fontSizeLevel, String fontName, int lineSpacingLevel) {
        this.bookId = book.getId();
        this.abbrName = book.getTitleAbbr();
        this.originName = book.getTitle();
        this.fontSizeLevel = fontSizeLevel;
        this.fontName = fontName;
        this.lineSpacingLevel = lineSpacingLevel;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public int getBookId() {
        return bookId;
    }

    public ArrayList<ListItem> getContentsArray() {
        return contentsArray;
    }

    public String getCount() {
        return count;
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

    public String getOriginName() {
        return originName;
    }

    public void setContentsArray(ArrayList<ListItem> contentsArray) {
        this.contentsArray = contentsArray;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        return BIBLE_SEARCH_HEADER;
    }
}
