// An in-memory stand-in of Realm (io.realm:realm-android, whose native libraries only run on Android) for
// running on the JVM/Robolectric. Instances opened on the same file name share one Store; the stores live
// as long as the Application passed to init (a new Application starts with empty stores).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Realm {
    private static Context application;
    private static Map<String, Store> stores = new HashMap<>();

    private final RealmConfiguration configuration;
    private final Store store;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            stores = new HashMap<>();
        }
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = stores.get(configuration.name);
        if (store == null) stores.put(configuration.name, store = new Store());
        return new Realm(configuration, store);
    }

    private <E> Class<E> checkSchema(Class<E> clazz) {
        if (!configuration.classes.contains(clazz)) throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        return clazz;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkSchema(clazz);
        return new RealmQuery<>(store, () -> store.all(clazz));
    }

    public void beginTransaction() {
        // Nested calls on one thread only deepen a reentrant lock here, whereas Realm throws
        // IllegalStateException when the thread is already in a write transaction.
        store.begin();
    }

    public void commitTransaction() {
        store.end(true);
    }

    public <E> E createObject(Class<E> clazz) {
        // No write-transaction check here, unlike Realm, which throws IllegalStateException when
        // an object is created outside one.
        return store.create(checkSchema(clazz));
    }

    public <E> E createObjectFromJson(Class<E> clazz, InputStream in) throws IOException {
        try (Scanner s = new Scanner(in, "UTF-8")) {
            return createObjectFromJson(clazz, s.useDelimiter("\\A").next());
        }
    }

    public <E> E createObjectFromJson(Class<E> clazz, String json) {
        return store.fromJson(checkSchema(clazz), json);
    }

    /** Runs the body at once in a write transaction on this thread; the outcome is posted to this thread's looper. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        final RealmAsyncTask task = new RealmAsyncTask();
        Throwable error = null;
        store.begin();
        try {
            transaction.execute(new Realm(configuration, store));
        } catch (Throwable e) {
            error = e;
        }
        store.end(error == null);
        final Throwable failure = error;
        if (onSuccess != null || onError != null) new Handler(Looper.myLooper()).post(() -> {
            if (task.cancelled) return;
            if (failure == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) onError.onError(failure);
        });
        return task;
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /** The data stays in the store for other and later instances. */
    public void close() {
    }
}
