/*
 * Keeps its hymns as a RealmList of Hymn under the field brinetix, together with an int version.
 */
package io.realm;

import app.obvanix.Hymn;

/** Stored fields of HymnBook: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_obvanix_HymnBookRealmProxyInterface {
    RealmList<Hymn> realmGet$brinetix();
    void realmSet$brinetix(RealmList<Hymn> value);
    int realmGet$version();
    void realmSet$version(int value);
}
