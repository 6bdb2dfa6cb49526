// Part of an in-memory stand-in of Realm for running on the JVM/Robolectric: the base of the models; an
// object made by a Realm knows its store, for deleting and for change listeners.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    transient Store store;

    public final void deleteFromRealm() {
        // No write-transaction check here; Realm throws IllegalStateException outside one.
        store.delete(Collections.singletonList(this));
    }

    /** The listener is posted to the main looper after each commit that changes a stored field of this object. */
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        store.watch(this, listener);
    }

    public final void removeAllChangeListeners() {
        store.unwatch(this);
    }
}
