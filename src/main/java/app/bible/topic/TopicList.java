/*
 * Realm-persisted row for one topic: an id, its text content, the translation it belongs to, and
 * two integer priorities, all exposed through plain accessors.
 */
package app.bible.topic;

import io.realm.RealmObject;

public class TopicList extends RealmObject {

    private int id;
    private String content;
    /**
     * Realm takes column names from field names, so these snake_case fields are the stored names
     * while the accessors expose them in camelCase; renaming a field changes the schema.
     */
    private int translation_id;
    private int priority;
    private int word_priority;

    public TopicList() {
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public int getTranslationId() {
        return translation_id;
    }

    public int getWordPriority() {
        return word_priority;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTranslationId(int translationId) {
        this.translation_id = translationId;
    }

    public void setWordPriority(int wordPriority) {
        this.word_priority = wordPriority;
    }

}
