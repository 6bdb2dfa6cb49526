/*
 * Realm-persisted link between a topic and a verse, held as topic_id and verse_id integers and
 * tagged with a translation id and a pickable flag. It stores ids only, not references to other
 * Realm objects.
 */
package app.bible.topic;

import io.realm.RealmObject;

public class TopicVerse extends RealmObject {

    private int id;
    /**
     * Read through isPickable and written through setIsPickable; Realm stores the field name, not
     * the accessor name.
     */
    private boolean is_pickable;
    private int translation_id;
    private int topic_id;
    private int verse_id;

    public TopicVerse() {
    }

    public int getId() {
        return id;
    }

    public int getTopicId() {
        return topic_id;
    }

    public int getTranslationId() {
        return translation_id;
    }

    public int getVerseId() {
        return verse_id;
    }

    public boolean isPickable() {
        return is_pickable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPickable(boolean isPickable) {
        this.is_pickable = isPickable;
    }

    public void setTopicId(int topicId) {
        this.topic_id = topicId;
    }

    public void setTranslationId(int translationId) {
        this.translation_id = translationId;
    }

    public void setVerseId(int verseId) {
        this.verse_id = verseId;
    }
}
