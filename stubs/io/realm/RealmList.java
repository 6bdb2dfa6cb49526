// Part of an in-memory stand-in of Realm for running on the JVM/Robolectric: a list field of a stored
// object. Changes made in a transaction are undone if it rolls back.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    private final Store store;

    /**
     * Lists exist here only through a store, with no public constructor for unmanaged lists as
     * Realm's RealmList has.
     */
    RealmList(Store store) {
        this.store = store;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        // Changes outside a write transaction go through here; Realm throws IllegalStateException
        // for a managed list.
        store.touch(this);
        items.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        store.touch(this);
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        store.touch(this);
        return items.remove(index);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> new ArrayList<>(items));
    }

    public boolean deleteAllFromRealm() {
        store.delete(new ArrayList<>(items));
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }

    /** The listener is posted to the main looper after each commit that adds, removes or changes elements. */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        store.watch(this, listener);
    }

    public void removeAllChangeListeners() {
        store.unwatch(this);
    }
}
