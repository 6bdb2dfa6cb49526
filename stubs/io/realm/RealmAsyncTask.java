// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric: the handle of an
// async transaction (which has already run); cancel() drops its pending callbacks.
package io.realm;

public class RealmAsyncTask {
    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
