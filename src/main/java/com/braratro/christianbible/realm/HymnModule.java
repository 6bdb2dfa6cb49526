/*
 * Limits a Realm opened with this module to hymn books and hymns.
 */
package com.braratro.christianbible.realm;

import app.obvanix.Hymn;
import app.obvanix.HymnBook;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        HymnBook.class
        , Hymn.class
})
public class HymnModule {
}
