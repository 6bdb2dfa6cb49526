// Part of an in-memory stand-in of Realm for running on the JVM/Robolectric: conditions on stored names,
// added to this query itself, checked against the objects of a class table or a RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Store store;
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Store store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
    }

    private RealmQuery<E> add(final String fieldName, final Predicate<Object> test) {
        // An unknown field name throws only when findAll or findFirst tests an object, so an empty
        // source never reports it; Realm rejects it when the condition is added.
        conditions.add(o -> test.test(Store.prop(o.getClass(), fieldName).get(o)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        return add(fieldName, v -> ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value::equals);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value::equals);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, Case casing) {
        if (casing == Case.SENSITIVE) return add(fieldName, v -> v != null && ((String) v).contains(value));
        return add(fieldName, v -> v != null && ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
    }

    private boolean matches(E o) {
        for (Predicate<Object> c : conditions) if (!c.test(o)) return false;
        return true;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E o : source.get()) if (matches(o)) found.add(o);
        return new RealmResults<>(store, found);
    }

    /** Null when nothing matches. */
    public E findFirst() {
        for (E o : source.get()) if (matches(o)) return o;
        return null;
    }
}
