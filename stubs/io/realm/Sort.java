// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
