/*
 * Realm-persisted record that groups a version number with two Realm lists, one of TopicList
 * entries and one of TopicVerse entries. Its accessors only read and replace these fields, with no
 * checks or copying.
 */
package app.bible.topic;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Topic extends RealmObject {

    private int version;
    private RealmList<TopicList> topicLists;
    private RealmList<TopicVerse> topicVerses;

    public Topic() {
    }

    public RealmList<TopicList> getTopicLists() {
        return topicLists;
    }

    public RealmList<TopicVerse> getTopicVerses() {
        return topicVerses;
    }

    public int getVersion() {
        return version;
    }

    public void setTopicLists(RealmList<TopicList> topicLists) {
        this.topicLists = topicLists;
    }

    public void setTopicVerses(RealmList<TopicVerse> topicVerses) {
        this.topicVerses = topicVerses;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
