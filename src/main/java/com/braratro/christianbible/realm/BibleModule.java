/*
 * Lists the translation, book, chapter and verse classes that make up a Realm opened with this
 * module.
 */
package com.braratro.christianbible.realm;

import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        Translation.class
        , Book.class
        , Chapter.class
        , Verse.class})
public class BibleModule {
}
