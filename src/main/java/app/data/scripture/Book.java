/*
 * Realm model for one book of a translation: scalar columns plus a RealmList of its Chapter rows,
 * making the middle link of the Translation → Book → Chapter → Verse tree. The parent translation
 * is recorded only as a plain int id, not as an object link, and every accessor only reads or
 * writes one field.
 */
package app.data.scripture;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Book extends RealmObject {

    // Field names are the Realm column names.
    private int id;
    private int translation_id;
    private String chapter_suffix;
    private String title;
    private String title_abbr;
    private int priority;
    private int word_priority;
    private boolean is_new_testament;

    /**
     * Holds the Chapter objects in list order; on a managed Book this list is live, and changing
     * it needs an open Realm write transaction.
     */
    private RealmList<Chapter> chapters;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Book() {
    }

    public String getChapterSuffix() {
        return chapter_suffix;
    }

    public RealmList<Chapter> getChapters() {
        return chapters;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAbbr() {
        return title_abbr;
    }

    public int getTranslationId() {
        return translation_id;
    }

    public int getWordPriority() {
        return word_priority;
    }

    public boolean isNewTestament() {
        return is_new_testament;
    }

    public void setChapterSuffix(String chapterSuffix) {
        this.chapter_suffix = chapterSuffix;
    }

    public void setChapters(RealmList<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNewTestament(boolean isNewTestament) {
        this.is_new_testament = isNewTestament;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAbbr(String titleAbbr) {
        this.title_abbr = titleAbbr;
    }

    public void setTranslationId(int translationId) {
        this.translation_id = translationId;
    }

    public void setWordPriority(int wordPriority) {
        this.word_priority = wordPriority;
    }
}
