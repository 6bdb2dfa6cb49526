/*
 * Builds a row for one saved highlight, bundling the translation, book, chapter, verse and
 * highlight records that it refers to. The constructor formats the highlight's register date and
 * converts the verse text only once, so getSavedDate and getContents return fixed strings. Font
 * and spacing values are looked up in the shared settings at every call. The position string is
 * passed in ready-made and stored as given.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.util.DateUtils;
import com.braratro.christianbible.realm.VerseTextUtils;
import java.util.Date;

public class HighlightItem implements ListItem {

    private AppSettings settings;

    private Translation translation;
    private Book book;
    private Chapter chapter;
    private Verse verse;
    private Highlight highlight;
    private String highlightPositionString;
    private String savedDate;
    private String contents;

    public HighlightItem(Translation translation, Book book, Chapter chapter, Verse verse, Highlight highlight, String highlightPositionString, AppSettings settings) {
        // The register date is read once here and used twice below to build the saved date string.
        Date registerDate = highlight.getRegisterDate();

        this.translation = translation;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.highlight = highlight;
        this.highlightPositionString = highlightPositionString;
        // Joins the formatted date and its day of week as "date (weekday)"; DateUtils produces
        // both parts.
        this.savedDate = DateUtils.convertString(registerDate) + " (" + DateUtils.convertDayOfWeek(registerDate) + ")";
        // The verse content goes through convertVerseContents here rather than in getContents, so
        // the conversion runs once per item instead of on every read.
        this.contents = VerseTextUtils.convertVerseContents(verse.getContent());

        this.settings = settings;
    }

    public Book getBook() {
        return book;
    }

    public Chapter getChapter() {
        return chapter;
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

    public Highlight getHighlight() {
        return highlight;
    }

    public String getHighlightPositionString() {
        return highlightPositionString;
    }

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    public String getSavedDate() {
        return savedDate;
    }

    public Translation getTranslation() {
        return translation;
    }

    public Verse getVerse() {
        return verse;
    }

    @Override
    public int getItemType() {
        return BIBLE_HIGHLIGHT;
    }
}
