/*
 * Realm model for one chapter: it owns its Verse rows through a RealmList and records its
 * translation and book only as int ids, with no object link back to the Book.
 */
package app.data.scripture;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Chapter extends RealmObject {

    // Field names are the Realm column names.
    private int id;
    private int translation_id;
    private int book_id;
    private int priority;
    private String label;
    /**
     * Verse objects in list order; when the Chapter is managed, the list is live and changing it
     * requires a write transaction.
     */
    private RealmList<Verse> verses;

    /**
     * Public no-argument constructor required by Realm.
     */
    public Chapter() {
    }

    public int getBookId() {
        return book_id;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public int getTranslationId() {
        return translation_id;
    }

    public RealmList<Verse> getVerses() {
        return verses;
    }

    public void setBookId(int bookId) {
        this.book_id = bookId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTranslationId(int translationId) {
        this.translation_id = translationId;
    }

    public void setVerses(RealmList<Verse> verses) {
        this.verses = verses;
    }
}
