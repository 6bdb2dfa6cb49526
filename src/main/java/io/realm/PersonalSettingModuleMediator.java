package io.realm;

import android.util.JsonReader;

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

/**
 * Routes each operation for the seven model classes of this module to that class's proxy. Every
 * dispatch method lists the same seven classes. A class added to MODEL_CLASSES but left out of one
 * chain throws the missing-proxy exception from that method only.
 */
@RealmModule
class PersonalSettingModuleMediator extends RealmProxyMediator {

    /**
     * Fixed once at class load and shared by every call to getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 7 equals the number of model classes added below. A HashSet keeps no
        // insertion order, so callers get no ordering from it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(app.data.bible.SearchHistory.class);
        modelClasses.add(com.example.app.realmObject.personal.TabInformation.class);
        modelClasses.add(app.data.bible.TextSetting.class);
        modelClasses.add(com.example.app.realmObject.personal.PersonalSetting.class);
        modelClasses.add(app.data.bible.Highlight.class);
        modelClasses.add(app.network.model.AppVersion.class);
        modelClasses.add(com.example.app.firebase.cloudFunction.model.VersionInformation.class);
        // Wrapped as unmodifiable, so a caller of getModelClasses cannot add or remove model
        // classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, with exactly the keys held in MODEL_CLASSES. Callers
        // may change it without touching later results.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(app.data.bible.SearchHistory.class, io.realm.SearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.example.app.realmObject.personal.TabInformation.class, io.realm.TabInformationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.data.bible.TextSetting.class, io.realm.TextSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.example.app.realmObject.personal.PersonalSetting.class, io.realm.PersonalSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.data.bible.Highlight.class, io.realm.HighlightRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.network.model.AppVersion.class, io.realm.AppVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.example.app.firebase.cloudFunction.model.VersionInformation.class, io.realm.VersionInformationRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Rejects classes before dispatch. The final else is reached only by a class that passes
        // this check but has no branch below.
        checkClass(clazz);

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            return io.realm.SearchHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return io.realm.TabInformationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return io.realm.TextSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return io.realm.PersonalSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return io.realm.HighlightRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return io.realm.AppVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return io.realm.VersionInformationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Each class maps to a fixed short name, and the seven names all differ. The branch order
        // only decides which test runs first, since each class matches one branch.
        checkClass(clazz);

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            return "SearchHistory";
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return "TabInformation";
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return "TextSetting";
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return "PersonalSetting";
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return "Highlight";
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return "AppVersion";
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return "VersionInformation";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * There is no checkClass call here. An unknown class still throws, through the final branch.
     * Every listed class answers false, which updateEmbeddedObject relies on by throwing for each
     * of them.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            return false;
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return false;
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return false;
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return false;
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return false;
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return false;
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy bound to the given row. The realm, row, column info, default-value flag and
     * excluded fields reach the proxy only through the object context, not through constructor
     * arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy is constructed, so the new instance is
            // created while this context is set. The cast assumes baseRealm is a BaseRealm; any
            // other type fails here with ClassCastException, which still runs the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Inside the try, so a rejected class still clears the context.
            checkClass(clazz);

            if (clazz.equals(app.data.bible.SearchHistory.class)) {
                return clazz.cast(new io.realm.SearchHistoryRealmProxy());
            } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
                return clazz.cast(new io.realm.TabInformationRealmProxy());
            } else if (clazz.equals(app.data.bible.TextSetting.class)) {
                return clazz.cast(new io.realm.TextSettingRealmProxy());
            } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
                return clazz.cast(new io.realm.PersonalSettingRealmProxy());
            } else if (clazz.equals(app.data.bible.Highlight.class)) {
                return clazz.cast(new io.realm.HighlightRealmProxy());
            } else if (clazz.equals(app.network.model.AppVersion.class)) {
                return clazz.cast(new io.realm.AppVersionRealmProxy());
            } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
                return clazz.cast(new io.realm.VersionInformationRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // In finally, so the context is emptied even when checkClass rejects the class or a
            // constructor throws. No row or column info carries over into the next call.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken unconditionally, so realmObject must be a proxy instance. For
        // such an instance the superclass is the model class. A plain model object would resolve
        // to its own parent type, match no branch, and end in the missing-proxy exception.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            // Copying starts at depth 0 and goes no deeper than maxDepth. The caller's cache is
            // passed through to the proxy unchanged.
            return clazz.cast(io.realm.SearchHistoryRealmProxy.createDetachedCopy((app.data.bible.SearchHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return clazz.cast(io.realm.TabInformationRealmProxy.createDetachedCopy((com.example.app.realmObject.personal.TabInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return clazz.cast(io.realm.TextSettingRealmProxy.createDetachedCopy((app.data.bible.TextSetting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return clazz.cast(io.realm.PersonalSettingRealmProxy.createDetachedCopy((com.example.app.realmObject.personal.PersonalSetting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return clazz.cast(io.realm.HighlightRealmProxy.createDetachedCopy((app.data.bible.Highlight) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return clazz.cast(io.realm.AppVersionRealmProxy.createDetachedCopy((app.network.model.AppVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return clazz.cast(io.realm.VersionInformationRealmProxy.createDetachedCopy((com.example.app.firebase.cloudFunction.model.VersionInformation) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set built in the static block, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy's superclass is its model class, while an unmanaged object already is the model
        // class. Both resolve to one of the seven keys below.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            // The column info is looked up in this realm's schema and cast to the proxy's own
            // column-info type. The class passed to getColumnInfo must therefore be the same one
            // the branch tested.
            return clazz.cast(io.realm.SearchHistoryRealmProxy.copyOrUpdate(realm, (io.realm.SearchHistoryRealmProxy.SearchHistoryColumnInfo) realm.getSchema().getColumnInfo(app.data.bible.SearchHistory.class), (app.data.bible.SearchHistory) obj, update, cache, flags));
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return clazz.cast(io.realm.TabInformationRealmProxy.copyOrUpdate(realm, (io.realm.TabInformationRealmProxy.TabInformationColumnInfo) realm.getSchema().getColumnInfo(com.example.app.realmObject.personal.TabInformation.class), (com.example.app.realmObject.personal.TabInformation) obj, update, cache, flags));
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return clazz.cast(io.realm.TextSettingRealmProxy.copyOrUpdate(realm, (io.realm.TextSettingRealmProxy.TextSettingColumnInfo) realm.getSchema().getColumnInfo(app.data.bible.TextSetting.class), (app.data.bible.TextSetting) obj, update, cache, flags));
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return clazz.cast(io.realm.PersonalSettingRealmProxy.copyOrUpdate(realm, (io.realm.PersonalSettingRealmProxy.PersonalSettingColumnInfo) realm.getSchema().getColumnInfo(com.example.app.realmObject.personal.PersonalSetting.class), (com.example.app.realmObject.personal.PersonalSetting) obj, update, cache, flags));
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return clazz.cast(io.realm.HighlightRealmProxy.copyOrUpdate(realm, (io.realm.HighlightRealmProxy.HighlightColumnInfo) realm.getSchema().getColumnInfo(app.data.bible.Highlight.class), (app.data.bible.Highlight) obj, update, cache, flags));
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return clazz.cast(io.realm.AppVersionRealmProxy.copyOrUpdate(realm, (io.realm.AppVersionRealmProxy.AppVersionColumnInfo) realm.getSchema().getColumnInfo(app.network.model.AppVersion.class), (app.network.model.AppVersion) obj, update, cache, flags));
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return clazz.cast(io.realm.VersionInformationRealmProxy.copyOrUpdate(realm, (io.realm.VersionInformationRealmProxy.VersionInformationColumnInfo) realm.getSchema().getColumnInfo(com.example.app.firebase.cloudFunction.model.VersionInformation.class), (com.example.app.firebase.cloudFunction.model.VersionInformation) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolves proxy and plain objects to the same model class before routing. The caller's
        // cache is handed to the proxy as is.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            io.realm.SearchHistoryRealmProxy.insert(realm, (app.data.bible.SearchHistory) object, cache);
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            io.realm.TabInformationRealmProxy.insert(realm, (com.example.app.realmObject.personal.TabInformation) object, cache);
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            io.realm.TextSettingRealmProxy.insert(realm, (app.data.bible.TextSetting) object, cache);
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            io.realm.PersonalSettingRealmProxy.insert(realm, (com.example.app.realmObject.personal.PersonalSetting) object, cache);
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            io.realm.HighlightRealmProxy.insert(realm, (app.data.bible.Highlight) object, cache);
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            io.realm.AppVersionRealmProxy.insert(realm, (app.network.model.AppVersion) object, cache);
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            io.realm.VersionInformationRealmProxy.insert(realm, (com.example.app.firebase.cloudFunction.model.VersionInformation) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a batch, routing it by the class of the first element only. Every later element goes
     * to that same proxy's iterator insert, so the collection is expected to hold a single model
     * class. An empty collection writes nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the batch. The first insert and the iterator insert below both receive this
        // same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements, the method returns without touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(app.data.bible.SearchHistory.class)) {
                io.realm.SearchHistoryRealmProxy.insert(realm, (app.data.bible.SearchHistory) object, cache);
            } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
                io.realm.TabInformationRealmProxy.insert(realm, (com.example.app.realmObject.personal.TabInformation) object, cache);
            } else if (clazz.equals(app.data.bible.TextSetting.class)) {
                io.realm.TextSettingRealmProxy.insert(realm, (app.data.bible.TextSetting) object, cache);
            } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
                io.realm.PersonalSettingRealmProxy.insert(realm, (com.example.app.realmObject.personal.PersonalSetting) object, cache);
            } else if (clazz.equals(app.data.bible.Highlight.class)) {
                io.realm.HighlightRealmProxy.insert(realm, (app.data.bible.Highlight) object, cache);
            } else if (clazz.equals(app.network.model.AppVersion.class)) {
                io.realm.AppVersionRealmProxy.insert(realm, (app.network.model.AppVersion) object, cache);
            } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
                io.realm.VersionInformationRealmProxy.insert(realm, (com.example.app.firebase.cloudFunction.model.VersionInformation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already yielded the first element, so the proxy's iterator insert
            // starts from the second. A one-element collection stops after the single insert
            // above.
            if (iterator.hasNext()) {
                if (clazz.equals(app.data.bible.SearchHistory.class)) {
                    io.realm.SearchHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
                    io.realm.TabInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.data.bible.TextSetting.class)) {
                    io.realm.TextSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
                    io.realm.PersonalSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.data.bible.Highlight.class)) {
                    io.realm.HighlightRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.network.model.AppVersion.class)) {
                    io.realm.AppVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
                    io.realm.VersionInformationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same class resolution as insert. A class outside the module reaches the final branch and
        // throws.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            io.realm.SearchHistoryRealmProxy.insertOrUpdate(realm, (app.data.bible.SearchHistory) obj, cache);
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            io.realm.TabInformationRealmProxy.insertOrUpdate(realm, (com.example.app.realmObject.personal.TabInformation) obj, cache);
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            io.realm.TextSettingRealmProxy.insertOrUpdate(realm, (app.data.bible.TextSetting) obj, cache);
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            io.realm.PersonalSettingRealmProxy.insertOrUpdate(realm, (com.example.app.realmObject.personal.PersonalSetting) obj, cache);
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            io.realm.HighlightRealmProxy.insertOrUpdate(realm, (app.data.bible.Highlight) obj, cache);
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            io.realm.AppVersionRealmProxy.insertOrUpdate(realm, (app.network.model.AppVersion) obj, cache);
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            io.realm.VersionInformationRealmProxy.insertOrUpdate(realm, (com.example.app.firebase.cloudFunction.model.VersionInformation) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as the batch insert: the first element's class decides the proxy for the whole
     * collection, and an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map is shared by the single call for the first element and the iterator call for the
        // rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements, the method returns without touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(app.data.bible.SearchHistory.class)) {
                io.realm.SearchHistoryRealmProxy.insertOrUpdate(realm, (app.data.bible.SearchHistory) object, cache);
            } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
                io.realm.TabInformationRealmProxy.insertOrUpdate(realm, (com.example.app.realmObject.personal.TabInformation) object, cache);
            } else if (clazz.equals(app.data.bible.TextSetting.class)) {
                io.realm.TextSettingRealmProxy.insertOrUpdate(realm, (app.data.bible.TextSetting) object, cache);
            } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
                io.realm.PersonalSettingRealmProxy.insertOrUpdate(realm, (com.example.app.realmObject.personal.PersonalSetting) object, cache);
            } else if (clazz.equals(app.data.bible.Highlight.class)) {
                io.realm.HighlightRealmProxy.insertOrUpdate(realm, (app.data.bible.Highlight) object, cache);
            } else if (clazz.equals(app.network.model.AppVersion.class)) {
                io.realm.AppVersionRealmProxy.insertOrUpdate(realm, (app.network.model.AppVersion) object, cache);
            } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
                io.realm.VersionInformationRealmProxy.insertOrUpdate(realm, (com.example.app.firebase.cloudFunction.model.VersionInformation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Continues from the second element, because the first was already consumed and
            // written above.
            if (iterator.hasNext()) {
                if (clazz.equals(app.data.bible.SearchHistory.class)) {
                    io.realm.SearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
                    io.realm.TabInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(app.data.bible.TextSetting.class)) {
                    io.realm.TextSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
                    io.realm.PersonalSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(app.data.bible.Highlight.class)) {
                    io.realm.HighlightRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(app.network.model.AppVersion.class)) {
                    io.realm.AppVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
                    io.realm.VersionInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * None of the seven classes is embedded, matching isEmbedded. Every known class therefore
     * throws the not-embedded exception, and an unknown class throws the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The superclass is read from managedObject, so it must be a proxy instance for the
        // branches below to match.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            throw getNotEmbeddedClassException("com.example.app.realmObject.personal.SearchHistory");
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            throw getNotEmbeddedClassException("com.example.app.realmObject.personal.TabInformation");
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            throw getNotEmbeddedClassException("com.example.app.realmObject.personal.TextSetting");
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            throw getNotEmbeddedClassException("com.example.app.realmObject.personal.PersonalSetting");
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            throw getNotEmbeddedClassException("com.example.app.realmObject.personal.Highlight");
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            throw getNotEmbeddedClassException("com.example.app.firebase.cloudFunction.model.AppVersion");
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            throw getNotEmbeddedClassException("com.example.app.firebase.cloudFunction.model.VersionInformation");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The class is checked before the reader is touched. A rejected class therefore leaves the
        // stream where it was.
        checkClass(clazz);

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            // Read errors from the reader propagate as IOException, with no object returned.
            return clazz.cast(io.realm.SearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return clazz.cast(io.realm.TabInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return clazz.cast(io.realm.TextSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return clazz.cast(io.realm.PersonalSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return clazz.cast(io.realm.HighlightRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return clazz.cast(io.realm.AppVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return clazz.cast(io.realm.VersionInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class is checked before the JSON is read. The update flag is passed through to the
        // proxy unchanged.
        checkClass(clazz);

        if (clazz.equals(app.data.bible.SearchHistory.class)) {
            // A malformed or mismatched object surfaces as JSONException from the proxy.
            return clazz.cast(io.realm.SearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.example.app.realmObject.personal.TabInformation.class)) {
            return clazz.cast(io.realm.TabInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.data.bible.TextSetting.class)) {
            return clazz.cast(io.realm.TextSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.example.app.realmObject.personal.PersonalSetting.class)) {
            return clazz.cast(io.realm.PersonalSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.data.bible.Highlight.class)) {
            return clazz.cast(io.realm.HighlightRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(app.network.model.AppVersion.class)) {
            return clazz.cast(io.realm.AppVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.example.app.firebase.cloudFunction.model.VersionInformation.class)) {
            return clazz.cast(io.realm.VersionInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true; no condition is checked.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
