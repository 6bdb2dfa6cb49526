/*
 * Realm model for a single verse, the leaf of the scripture tree: it holds a label and the text in
 * content, and refers to its translation, book and chapter only by int ids, with no object links
 * to them.
 */
package app.data.scripture;

import io.realm.RealmObject;

public class Verse extends RealmObject {

    // Field names are the Realm column names.
    private int id;
    /**
     * These three ids are written only through the setters below; nothing in this class checks
     * them against existing rows.
     */
    private int translation_id;
    private int book_id;
    private int chapter_id;
    private int priority;
    private String label;
    private String content;

    /**
     * Realm requires this public no-argument constructor.
     */
    public Verse() {
    }

    public int getBookId() {
        return book_id;
    }

    public int getChapterId() {
        return chapter_id;
    }

    public String getContent() {
        return content;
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

    public void setBookId(int bookId) {
        this.book_id = bookId;
    }

    public void setChapterId(int chapterId) {
        this.chapter_id = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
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
}
