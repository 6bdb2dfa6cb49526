// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric. Compile-only:
// a store always starts empty, so no migration ever runs.
package io.realm;

public abstract class DynamicRealmObject {
    public abstract void setInt(String fieldName, long value);

    public abstract void setBoolean(String fieldName, boolean value);
}
