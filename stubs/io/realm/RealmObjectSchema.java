// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric. Compile-only:
// a store always starts empty, so no migration ever runs.
package io.realm;

public abstract class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema);

    public abstract RealmObjectSchema transform(Function function);
}
