// Part of an in-memory stand-in of Realm for running on the JVM/Robolectric: the objects a query matched,
// as a snapshot taken when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Store store;
    private final List<E> items;

    RealmResults(Store store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        return items.get(0);
    }

    public E last() {
        return items.get(items.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(final String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Comparator<E> order = (a, b) -> Store.compare(Store.prop(a.getClass(), fieldName).get(a), Store.prop(b.getClass(), fieldName).get(b));
        sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(store, sorted);
    }

    public boolean deleteAllFromRealm() {
        // No write-transaction check here; Realm throws IllegalStateException outside one.
        store.delete(items);
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }
}
