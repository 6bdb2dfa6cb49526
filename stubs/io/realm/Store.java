// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric:
// the data of one realm file name (a table of objects per model class), its write lock with rollback,
// and its change listeners. Stored names are a model's realmGet$/realmSet$ names, else its fields.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private final ReentrantLock lock = new ReentrantLock();
    private Map<Class<?>, List<Object>> tables = new HashMap<>();
    private Map<Class<?>, List<Object>> undoTables;
    private final Map<RealmList<?>, List<?>> undoLists = new IdentityHashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private static final class Watch {
        final Object target;
        final Object listener;
        List<Object> items;
        List<List<Object>> states;

        Watch(Object target, Object listener) {
            this.target = target;
            this.listener = listener;
        }

        List<Object> items() {
            // An object watch's list is always that one object, so deleting it is never reported
            // unless its fields changed; Realm also calls the listener when the object is deleted.
            return target instanceof RealmList ? new ArrayList<Object>((RealmList<?>) target) : Collections.singletonList(target);
        }
    }

    static final class Prop {
        final Type type;
        final Method get, set;
        final Field field;

        Prop(Type type, Method get, Method set, Field field) {
            this.type = type;
            this.get = get;
            this.set = set;
            this.field = field;
        }

        Class<?> raw() {
            return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        }

        Object get(Object o) {
            try {
                return field != null ? field.get(o) : get.invoke(o);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        void set(Object o, Object v) {
            try {
                if (field != null) field.set(o, v); else set.invoke(o, v);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static final Map<Class<?>, Map<String, Prop>> PROPS = new ConcurrentHashMap<>();

    static Map<String, Prop> props(Class<?> c) {
        Map<String, Prop> m = PROPS.get(c);
        if (m != null) return m;
        m = new LinkedHashMap<>();
        try {
            for (Class<?> i : c.getInterfaces())
                for (Method g : i.getMethods())
                    if (g.getName().startsWith("realmGet$")) {
                        String n = g.getName().substring(9);
                        m.put(n, new Prop(g.getGenericReturnType(), g, i.getMethod("realmSet$" + n, g.getReturnType()), null));
                    }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        if (m.isEmpty())
            for (Field f : c.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    m.put(f.getName(), new Prop(f.getGenericType(), null, null, f));
                }
        PROPS.put(c, m);
        return m;
    }

    static Prop prop(Class<?> c, String name) {
        Prop p = props(c).get(name);
        if (p == null) throw new IllegalArgumentException("Field '" + name + "' does not exist in " + c.getSimpleName());
        return p;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        return a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable<Object>) a).compareTo(b);
    }

    private List<Object> table(Class<?> c) {
        List<Object> t = tables.get(c);
        if (t == null) tables.put(c, t = new ArrayList<>());
        return t;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> c) {
        return new ArrayList<>((List<E>) table(c));
    }

    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        Set<Class<?>> classes = new HashSet<>();
        for (Object o : objects) if (gone.add(o)) classes.add(o.getClass());
        // Only the class tables lose the objects here; RealmLists and fields still pointing at
        // them keep them, whereas Realm removes deleted objects from every list and clears links
        // to them.
        for (Class<?> c : classes) table(c).removeIf(gone::contains);
    }

    <E> E create(Class<E> c) {
        E o;
        try {
            o = c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        ((RealmObject) o).store = this;
        for (Prop p : props(c).values()) if (p.raw() == RealmList.class) p.set(o, new RealmList<>(this));
        synchronized (this) {
            table(c).add(o);
        }
        return o;
    }

    <E> E fromJson(Class<E> c, String json) {
        try {
            return fromJson(c, new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E fromJson(Class<E> c, JSONObject json) throws JSONException {
        E o = create(c);
        for (Map.Entry<String, Prop> e : props(c).entrySet()) {
            Object v = json.opt(e.getKey());
            Prop p = e.getValue();
            Class<?> t = p.raw();
            if (v == null || v == JSONObject.NULL) continue;
            if (t == RealmList.class) {
                Class<?> element = (Class<?>) ((ParameterizedType) p.type).getActualTypeArguments()[0];
                RealmList<Object> list = (RealmList<Object>) p.get(o);
                JSONArray a = (JSONArray) v;
                for (int i = 0; i < a.length(); i++) list.items.add(fromJson(element, a.getJSONObject(i)));
                continue;
            }
            // Dates are read here only from JSON numbers as milliseconds; Realm also accepts them
            // as strings.
            if (RealmObject.class.isAssignableFrom(t)) v = fromJson(t, (JSONObject) v);
            else if (t == int.class || t == Integer.class) v = ((Number) v).intValue();
            else if (t == long.class || t == Long.class) v = ((Number) v).longValue();
            else if (t == Date.class) v = new Date(((Number) v).longValue());
            p.set(o, v);
        }
        return o;
    }

    void begin() {
        lock.lock();
        if (lock.getHoldCount() > 1) return;
        synchronized (this) {
            undoTables = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) undoTables.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /** Records a list's content before its first change in this thread's transaction, for rollback. */
    void touch(RealmList<?> list) {
        if (lock.isHeldByCurrentThread() && !undoLists.containsKey(list)) undoLists.put(list, new ArrayList<>(list.items));
    }

    @SuppressWarnings("unchecked")
    void end(boolean commit) {
        try {
            if (lock.getHoldCount() > 1) return;
            if (!commit) synchronized (this) {
                tables = undoTables;
                for (Map.Entry<RealmList<?>, List<?>> e : undoLists.entrySet()) {
                    e.getKey().items.clear();
                    ((List<Object>) e.getKey().items).addAll(e.getValue());
                }
            }
            undoTables = null;
            undoLists.clear();
            if (commit) notifyWatches();
        } finally {
            lock.unlock();
        }
    }

    synchronized void watch(Object target, Object listener) {
        Watch w = new Watch(target, listener);
        w.items = w.items();
        w.states = states(w.items);
        watches.add(w);
    }

    /**
     * Realm hands each query its own object, so a screen's removeAllChangeListeners leaves other screens' listeners
     * on the same row. Here a row is one shared object: a listener goes once the screen it was made in (its
     * enclosing instance) is destroyed, or at once when it was made in no screen.
     */
    synchronized void unwatch(Object target) {
        watches.removeIf(w -> w.target == target && ended(w.listener));
    }

    private static boolean ended(Object listener) {
        try {
            Object owner = listener;
            while (!(owner instanceof LifecycleOwner)) {
                Field outer = owner.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                owner = outer.get(owner);
            }
            return ((LifecycleOwner) owner).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private static List<List<Object>> states(List<Object> items) {
        List<List<Object>> states = new ArrayList<>();
        for (Object o : items) {
            List<Object> s = new ArrayList<>();
            for (Prop p : props(o.getClass()).values()) {
                Object v = p.get(o);
                s.add(v instanceof RealmList ? new ArrayList<Object>((RealmList<?>) v) : v);
            }
            states.add(s);
        }
        return states;
    }

    private static int indexOf(List<Object> items, Object o) {
        for (int i = 0; i < items.size(); i++) if (items.get(i) == o) return i;
        return -1;
    }

    @SuppressWarnings("unchecked")
    private synchronized void notifyWatches() {
        for (final Watch w : watches) {
            List<Object> items = w.items();
            List<List<Object>> states = states(items);
            final List<Integer> deleted = new ArrayList<>(), inserted = new ArrayList<>(), changed = new ArrayList<>();
            for (int i = 0; i < w.items.size(); i++) if (indexOf(items, w.items.get(i)) < 0) deleted.add(i);
            for (int i = 0; i < items.size(); i++) {
                int old = indexOf(w.items, items.get(i));
                if (old < 0) inserted.add(i);
                else if (!states.get(i).equals(w.states.get(old))) changed.add(i);
            }
            w.items = items;
            w.states = states;
            if (deleted.isEmpty() && inserted.isEmpty() && changed.isEmpty()) continue;
            // Always posted to the main looper here; Realm delivers to the looper of the thread
            // that added the listener.
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (Store.this) {
                    if (!watches.contains(w)) return;
                }
                if (w.target instanceof RealmList)
                    ((OrderedRealmCollectionChangeListener<Object>) w.listener).onChange(w.target, new OrderedCollectionChangeSet(deleted, inserted, changed));
                else ((RealmChangeListener<Object>) w.listener).onChange(w.target);
            });
        }
    }
}
