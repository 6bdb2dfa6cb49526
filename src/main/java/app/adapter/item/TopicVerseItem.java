/*
 * Builds a row for one verse listed under a topic. It keeps the translation, book, chapter and
 * verse objects and returns them unchanged from its getters. The verse text is converted once by
 * convertVerseContents at construction, and the position string is stored exactly as the caller
 * formatted it. Font and spacing values come from the shared settings at each call.
 */
package app.adapter.item;

import app.data.bible.AppSettings;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import com.braratro.christianbible.realm.VerseTextUtils;

public class TopicVerseItem implements ListItem {

    private AppSettings settings;

    private Translation translation;
    private Book book;
    private Chapter chapter;
    private Verse verse;
    private String positionString;
    private String contents;

    public TopicVerseItem(Translation translation, Book book, Chapter chapter, Verse verse, String positionString, AppSettings settings) {
        this.translation = translation;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.positionString = positionString;
        // Converting here rather than in getContents means repeated reads do not redo the work; a
        // change to the verse content after construction is not reflected.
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

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    public String getPositionString() {
        return positionString;
    }

    public Translation getTranslation() {
        return translation;
    }

    public Verse getVerse() {
        return verse;
    }

    @Override
    public int getItemType() {
        return TOPIC_VERSE;
    }
}
