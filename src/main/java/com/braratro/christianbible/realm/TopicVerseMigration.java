/*
 * Migrates the topic database schema so that files written at version 0 gain the boolean
 * TopicVerse field is_pickable.
 */
package com.braratro.christianbible.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class TopicVerseMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            schema.get("TopicVerse")
                    .addField("is_pickable", boolean.class);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TopicVerseMigration;
    }
}
