/*
 * Holds four lists of linked text objects (creeds, Lord's prayers, ten commandments and versicles)
 * and an int version. Each list element is its own stored object with its own accessors.
 */
package io.realm;

import app.dorlatro.Creed;
import app.dorlatro.LordsPrayer;
import app.dorlatro.TenCommandment;
import app.dorlatro.Versicle;

/** Stored fields of Catechism: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_dorlatro_CatechismRealmProxyInterface {
    RealmList<Creed> realmGet$apostles_creeds();
    void realmSet$apostles_creeds(RealmList<Creed> value);
    RealmList<LordsPrayer> realmGet$lords_prayers();
    void realmSet$lords_prayers(RealmList<LordsPrayer> value);
    RealmList<TenCommandment> realmGet$ten_commandments();
    void realmSet$ten_commandments(RealmList<TenCommandment> value);
    RealmList<Versicle> realmGet$versicles();
    void realmSet$versicles(RealmList<Versicle> value);
    int realmGet$version();
    void realmSet$version(int value);
}
