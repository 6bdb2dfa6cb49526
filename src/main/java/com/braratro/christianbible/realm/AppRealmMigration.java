/*
 * Upgrades the stored schema one step at a time, starting from the version found on disk. Version
 * 0 gains a SearchHistory type listed under PersonalSetting. Version 1 gains two TextSetting
 * fields filled with defaults.
 */
package com.braratro.christianbible.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class AppRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0L) {
            RealmObjectSchema searchHistorySchema = schema.create("SearchHistory")
                    .addField("register_date", Date.class)
                    .addField("text", String.class);
            schema.get("PersonalSetting")
                    .addRealmListField("searchHistories", searchHistorySchema);
            // Incrementing lets the version 1 step run in the same call, so a version 0 file gets
            // both changes.
            oldVersion++;
        }

        if (oldVersion == 1L) {
            schema.get("TextSetting")
                    .addField("verse_spacing_level", int.class)
                    .addField("is_visible_verse_number", boolean.class);
            // Existing rows get spacing level 5 and visible verse numbers rather than 0 and false.
            schema.get("TextSetting").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setInt("verse_spacing_level", 5);
                    obj.setBoolean("is_visible_verse_number", true);
                }
            });
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, so configurations that each hold a new instance still
        // match.
        return o instanceof AppRealmMigration;
    }
}
