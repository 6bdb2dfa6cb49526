package io.realm;

import android.util.JsonReader;

import app.dorlatro.Catechism;
import app.dorlatro.Creed;
import app.dorlatro.LordsPrayer;
import app.dorlatro.TenCommandment;
import app.dorlatro.Versicle;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class BibleSupplementsModuleMediator extends RealmProxyMediator {

    /**
     * These are the five models this module covers. Every dispatch chain below handles exactly
     * these classes and throws for anything else.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(TenCommandment.class);
        modelClasses.add(Creed.class);
        modelClasses.add(LordsPrayer.class);
        modelClasses.add(Versicle.class);
        modelClasses.add(Catechism.class);
        // The set is made unmodifiable because getModelClasses hands this one instance to every
        // caller.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, sized for the five entries. Its keys are the same
        // classes as MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(TenCommandment.class, f1.getExpectedObjectSchemaInfo());
        infoMap.put(Creed.class, z0.getExpectedObjectSchemaInfo());
        infoMap.put(LordsPrayer.class, d1.getExpectedObjectSchemaInfo());
        infoMap.put(Versicle.class, h1.getExpectedObjectSchemaInfo());
        infoMap.put(Catechism.class, b1.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Each model class is paired with the same helper in every method of this mediator.
        // Changing a pairing in one place means changing it in all of them, or schema info, column
        // info and instances will disagree.
        if (clazz.equals(TenCommandment.class)) {
            return f1.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Creed.class)) {
            return z0.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LordsPrayer.class)) {
            return d1.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Versicle.class)) {
            return h1.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Catechism.class)) {
            return b1.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These strings are the schema class names and differ from some Java names: Creed gives
        // "ApostlesCreed" and Catechism gives "BibleSupplement". Editing a string changes which
        // schema class the model is bound to.
        if (clazz.equals(TenCommandment.class)) {
            return "TenCommandments";
        } else if (clazz.equals(Creed.class)) {
            return "ApostlesCreed";
        } else if (clazz.equals(LordsPrayer.class)) {
            return "LordsPrayer";
        } else if (clazz.equals(Versicle.class)) {
            return "Versicle";
        } else if (clazz.equals(Catechism.class)) {
            return "BibleSupplement";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the instance is built so it is in place while the
            // constructor runs. The finally clears it even when checkClass or a constructor
            // throws, so no row or column info is left behind for the next instance made through
            // this context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(TenCommandment.class)) {
                return clazz.cast(new f1());
            } else if (clazz.equals(Creed.class)) {
                return clazz.cast(new z0());
            } else if (clazz.equals(LordsPrayer.class)) {
                return clazz.cast(new d1());
            } else if (clazz.equals(Versicle.class)) {
                return clazz.cast(new h1());
            } else if (clazz.equals(Catechism.class)) {
                return clazz.cast(new b1());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The schema's column info is cast to the a_2 type of the branch's helper, so the
        // class-to-helper pairing here must agree with createColumnInfo. A wrong pairing fails
        // with ClassCastException. No checkClass is done here, so an unknown class reaches only
        // the final else.
        if (clazz.equals(TenCommandment.class)) {
            return clazz.cast(f1.copyOrUpdate(realm, (f1.a_2) realm.getSchema().getColumnInfo(TenCommandment.class), (TenCommandment) obj, update, cache, flags));
        } else if (clazz.equals(Creed.class)) {
            return clazz.cast(z0.copyOrUpdate(realm, (z0.a_2) realm.getSchema().getColumnInfo(Creed.class), (Creed) obj, update, cache, flags));
        } else if (clazz.equals(LordsPrayer.class)) {
            return clazz.cast(d1.copyOrUpdate(realm, (d1.a_2) realm.getSchema().getColumnInfo(LordsPrayer.class), (LordsPrayer) obj, update, cache, flags));
        } else if (clazz.equals(Versicle.class)) {
            return clazz.cast(h1.copyOrUpdate(realm, (h1.a_2) realm.getSchema().getColumnInfo(Versicle.class), (Versicle) obj, update, cache, flags));
        } else if (clazz.equals(Catechism.class)) {
            return clazz.cast(b1.copyOrUpdate(realm, (b1.a_2) realm.getSchema().getColumnInfo(Catechism.class), (Catechism) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, this always takes the superclass, so realmObject is expected to be
        // a proxy instance. A plain model instance resolves to its parent class instead and
        // normally ends in the missing-proxy exception.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(TenCommandment.class)) {
            // Depth starts at 0 for the root object, and maxDepth is passed on unchanged.
            return clazz.cast(f1.createDetachedCopy((TenCommandment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Creed.class)) {
            return clazz.cast(z0.createDetachedCopy((Creed) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LordsPrayer.class)) {
            return clazz.cast(d1.createDetachedCopy((LordsPrayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Versicle.class)) {
            return clazz.cast(h1.createDetachedCopy((Versicle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Catechism.class)) {
            return clazz.cast(b1.createDetachedCopy((Catechism) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The update flag is passed through unchanged to the matching helper for the class.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(TenCommandment.class)) {
            return clazz.cast(f1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Creed.class)) {
            return clazz.cast(z0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LordsPrayer.class)) {
            return clazz.cast(d1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Versicle.class)) {
            return clazz.cast(h1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Catechism.class)) {
            return clazz.cast(b1.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(TenCommandment.class)) {
            return clazz.cast(f1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Creed.class)) {
            return clazz.cast(z0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LordsPrayer.class)) {
            return clazz.cast(d1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Versicle.class)) {
            return clazz.cast(h1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Catechism.class)) {
            return clazz.cast(b1.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A proxy is dispatched on the model class it extends, and a plain unmanaged instance on
        // its own class.
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(TenCommandment.class)) {
            f1.insert(realm, (TenCommandment) object, cache);
        } else if (clazz.equals(Creed.class)) {
            z0.insert(realm, (Creed) object, cache);
        } else if (clazz.equals(LordsPrayer.class)) {
            d1.insert(realm, (LordsPrayer) object, cache);
        } else if (clazz.equals(Versicle.class)) {
            h1.insert(realm, (Versicle) object, cache);
        } else if (clazz.equals(Catechism.class)) {
            b1.insert(realm, (Catechism) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is shared by every object in the batch and is sized to the collection. An
        // empty collection inserts nothing and returns without error.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only the first element's class chooses the branch for the whole batch. Later elements
        // are never re-dispatched, so a collection that mixes model classes is handed entirely to
        // the first one's inserter.
        if (iterator.hasNext()) {
            //  With the first object, the cache is populated incase there are any Child objects
            object = iterator.next();
            // A null first element fails here with a NullPointerException from getClass, because
            // instanceof is false for null.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(TenCommandment.class)) {
                f1.insert(realm, (TenCommandment) object, cache);
            } else if (clazz.equals(Creed.class)) {
                z0.insert(realm, (Creed) object, cache);
            } else if (clazz.equals(LordsPrayer.class)) {
                d1.insert(realm, (LordsPrayer) object, cache);
            } else if (clazz.equals(Versicle.class)) {
                h1.insert(realm, (Versicle) object, cache);
            } else if (clazz.equals(Catechism.class)) {
                b1.insert(realm, (Catechism) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                //  All of these objects' classes must match clazz
                if (clazz.equals(TenCommandment.class)) {
                    f1.insert(realm, iterator, cache);
                } else if (clazz.equals(Creed.class)) {
                    z0.insert(realm, iterator, cache);
                } else if (clazz.equals(LordsPrayer.class)) {
                    d1.insert(realm, iterator, cache);
                } else if (clazz.equals(Versicle.class)) {
                    h1.insert(realm, iterator, cache);
                } else if (clazz.equals(Catechism.class)) {
                    b1.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Dispatch is the same as in insert: a proxy resolves to its superclass, and an unmanaged
        // instance to its own class.
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(TenCommandment.class)) {
            f1.insertOrUpdate(realm, (TenCommandment) obj, cache);
        } else if (clazz.equals(Creed.class)) {
            z0.insertOrUpdate(realm, (Creed) obj, cache);
        } else if (clazz.equals(LordsPrayer.class)) {
            d1.insertOrUpdate(realm, (LordsPrayer) obj, cache);
        } else if (clazz.equals(Versicle.class)) {
            h1.insertOrUpdate(realm, (Versicle) obj, cache);
        } else if (clazz.equals(Catechism.class)) {
            b1.insertOrUpdate(realm, (Catechism) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The batching works as in insert: an empty collection does nothing, and the first
        // element's class decides the inserter used for all the rest.
        if (iterator.hasNext()) {
            //  With the first object, the cache is populated incase there are any Child objects
            object = iterator.next();
            // A null first element throws a NullPointerException from getClass, as in insert.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(TenCommandment.class)) {
                f1.insertOrUpdate(realm, (TenCommandment) object, cache);
            } else if (clazz.equals(Creed.class)) {
                z0.insertOrUpdate(realm, (Creed) object, cache);
            } else if (clazz.equals(LordsPrayer.class)) {
                d1.insertOrUpdate(realm, (LordsPrayer) object, cache);
            } else if (clazz.equals(Versicle.class)) {
                h1.insertOrUpdate(realm, (Versicle) object, cache);
            } else if (clazz.equals(Catechism.class)) {
                b1.insertOrUpdate(realm, (Catechism) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                //  All of these objects' classes must match clazz
                if (clazz.equals(TenCommandment.class)) {
                    f1.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Creed.class)) {
                    z0.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LordsPrayer.class)) {
                    d1.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Versicle.class)) {
                    h1.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Catechism.class)) {
                    b1.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every model here is a top-level object. A class outside the set throws instead of
        // returning false.
        if (clazz.equals(TenCommandment.class)) {
            return false;
        } else if (clazz.equals(Creed.class)) {
            return false;
        } else if (clazz.equals(LordsPrayer.class)) {
            return false;
        } else if (clazz.equals(Versicle.class)) {
            return false;
        } else if (clazz.equals(Catechism.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }    }

    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // No model here is embedded, so every known class throws, in line with isEmbedded.
        // managedTarget must be a proxy, since its superclass picks the branch.
        Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();
        if (clazz.equals(TenCommandment.class)) {
            throw getMissingEmbeddedException("com.braratro.christianbible.realmObject.bibleSupplement.TenCommandments");
        } else if (clazz.equals(Creed.class)) {
            throw getMissingEmbeddedException("com.braratro.christianbible.realmObject.bibleSupplement.ApostlesCreed");
        } else if (clazz.equals(LordsPrayer.class)) {
            throw getMissingEmbeddedException("com.braratro.christianbible.realmObject.bibleSupplement.LordsPrayer");
        } else if (clazz.equals(Versicle.class)) {
            throw getMissingEmbeddedException("com.braratro.christianbible.realmObject.bibleSupplement.Versicle");
        } else if (clazz.equals(Catechism.class)) {
            throw getMissingEmbeddedException("com.braratro.christianbible.realmObject.bibleSupplement.BibleSupplement");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
