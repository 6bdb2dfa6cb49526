// Part of an in-memory stand-in of Realm for running on the JVM/Robolectric: names the store and reads the
// model classes from the @RealmModule modules. Schema version and migration are taken and dropped: a store
// always starts empty, so there is never an older schema to migrate.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RealmConfiguration {
    final String name;
    final Set<Class<?>> classes;

    private RealmConfiguration(String name, Set<Class<?>> classes) {
        this.name = name;
        this.classes = classes;
    }

    public static class Builder {
        private String name = "default.realm";
        private final Set<Class<?>> classes = new HashSet<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            // A module class without @RealmModule fails here with NullPointerException; Realm's
            // builder rejects it with IllegalArgumentException.
            Collections.addAll(classes, baseModule.getClass().getAnnotation(RealmModule.class).classes());
            for (Object module : additionalModules) Collections.addAll(classes, module.getClass().getAnnotation(RealmModule.class).classes());
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, classes);
        }
    }
}
