/*
 * Declares the topic, topic list and topic verse classes as one Realm schema.
 */
package com.braratro.christianbible.realm;

import app.bible.topic.Topic;
import app.bible.topic.TopicList;
import app.bible.topic.TopicVerse;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        Topic.class
        , TopicList.class
        , TopicVerse.class })
public class TopicModule { }
