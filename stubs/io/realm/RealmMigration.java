// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric. Compile-only:
// a store always starts empty, so no migration ever runs.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
