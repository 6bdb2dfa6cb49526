/*
 * Sets up and maintains five local Realm databases, each opened through its own configuration
 * getter: translations, HymnBook data, supplement data, topics and personal settings. The public
 * init methods each do one of three things: fill an empty database from a bundled JSON asset,
 * replace stored content when its version is lower than the bundled one, or report success
 * straight away. Translations are installed one catalog entry at a time, and each success callback
 * starts the next import. Progress therefore reaches an InstallListener in catalog order, and the
 * chain stops at the first failure. Paid translations whose code has no value in the given code
 * map are deleted instead, and tabs pointing at them are reset in the personal settings.
 */
package com.braratro.christianbible.realm;

import android.content.Context;
import android.content.res.AssetManager;

import app.brinetix.PaidHymnInfo;
import app.supplements.SupplementInfo;
import app.topics.PaidTopicInfo;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.obvanix.Hymn;
import app.obvanix.HymnBook;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.data.bible.AppSettings;
import app.data.bible.TextSetting;
import app.data.bible.VerseReference;
import app.dorlatro.Catechism;
import app.dorlatro.Creed;
import app.dorlatro.LordsPrayer;
import app.dorlatro.TenCommandment;
import app.dorlatro.Versicle;
import app.bible.topic.Topic;
import app.bible.topic.TopicList;
import app.bible.topic.TopicVerse;
import app.util.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps no Realm open between calls; each getter opens a fresh instance, and whoever asked for it
 * closes it after use.
 */
public class RealmManager {
    /**
     * Used to read the bundled JSON assets and to build the version info objects that are compared
     * against stored versions.
     */
    private Context context;
    /**
     * Ordered lists of free and paid TranslationInfo; a 1-based position in the install chain maps
     * to index position-1 in these lists.
     */
    private TranslationCatalog catalog;

    //bible properties
    public final String BIBLE = "bible.realm";

    //Hymn properties
    public final String HYMN = "brinetix.realm";

    //bible supplements properties
    public final String BIBLE_SUPPLEMENTS = "bible_supplements.realm";

    //personal settings properties
    public final String PERSONAL_DATA = "personal_setting.realm";

    //topic information
    public final String TOPIC = "topic.realm";

    /**
     * Reports progress while translations are installed in sequence. maxCount is the length of the
     * catalog list, currentCount is the 1-based position in it, and translationName receives the
     * translation's name.
     */
    public interface InstallListener {
        /**
         * Fires once per finished entry, whether it was imported, updated, deleted or already
         * current; currentCount equals maxCount on the last one.
         */
        public void onSuccess(int maxCount, int currentCount, String translationName);

        /**
         * Fires only when an entry is not stored yet and a fresh import begins; updates, deletions
         * and current entries go straight to onSuccess.
         */
        public void onStart(int maxCount, int currentCount, String translationName);

        /**
         * Fires for the entry whose transaction failed, and no later entries are tried after it.
         */
        public void onFail(int maxCount, int currentCount, String translationName);
    }

    public RealmManager(Context context) {
        this.context = context;
        // Realm.init must run before any RealmConfiguration is built, so it happens here before
        // any getter can be used.
        Realm.init(context);
        catalog = new TranslationCatalog(context);
    }

    /**
     * Schema version 0 with no migration; every call builds the configuration again and opens a
     * new instance that the caller must close.
     */
    public Realm getHymnRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder().name(HYMN).schemaVersion(0).modules(new HymnModule()).build();
        return Realm.getInstance(config);
    }

    /**
     * Schema version 1 with AppRealmMigration, so a file written at an older schema version is
     * migrated when it is opened.
     */
    public Realm getPersonalSettingRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(PERSONAL_DATA)
                .schemaVersion(1)
                .modules(new PersonalSettingModule())
                .migration(new AppRealmMigration())
                .build();
        return Realm.getInstance(config);
    }

    /**
     * Holds every installed translation together with its Book, Chapter and Verse rows, which are
     * told apart by translation_id.
     */
    public Realm getBibleRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder().name(BIBLE).schemaVersion(0).modules(new BibleModule()).build();
        return Realm.getInstance(config);
    }

    public Realm getBibleSupplementsRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder().name(BIBLE_SUPPLEMENTS).schemaVersion(0).modules(new BibleSupplementsModule()).build();
        return Realm.getInstance(config);
    }

    /**
     * Schema version 1 with TopicVerseMigration, which adds the TopicVerse field that version 0
     * files lack.
     */
    public Realm getTopicRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(TOPIC)
                .schemaVersion(1)
                .modules(new TopicModule())
                .migration(new TopicVerseMigration())
                .build();
        return Realm.getInstance(config);
    }

    /**
     * The callbacks can fire synchronously before this returns, when the stored brinetix are already
     * current.
     */
    public void initHymnFile(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        installBrinetix(successCallback, errorCallback);
    }

    /**
     * Completes synchronously through successCallback when an AppSettings row already exists;
     * otherwise the callbacks fire after the background transaction.
     */
    public void initPersonalSettingFile(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        installPersonalSettings(successCallback, errorCallback);
    }

    /**
     * Starts the free chain at position 1 with catalog entry 0; the callbacks built for position 1
     * carry the chain forward, so this one call walks the whole free list.
     */
    public void initFreeBibleFile(final InstallListener listener) {
        importFreeTranslation(
                listener,
                1,
                catalog.getFreeTranslationInfoArray().size(),
                catalog.getFreeTranslationInfoFromIndex(0),
                freeTranslationSuccessCallback(listener, 1),
                freeTranslationErrorCallback(listener, 1)
        );
    }

    /**
     * Walks the whole paid catalog in order. An entry whose code has a non-null value in
     * bibleCodes is imported or updated, and any other entry is deleted; progress for every entry
     * goes to listener.
     */
    public void initPaidBibleFile(HashMap<String, String> bibleCodes, InstallListener listener) {
        Logger.i("initPaidBibleFile");

        importPaidTranslation(
                listener,
                1,
                catalog.getPaidTranslationInfoArray().size(),
                catalog.getPaidTranslationInfoFromIndex(0),
                bibleCodes,
                paidTranslationSuccessCallback(listener, bibleCodes, 1),
                paidTranslationErrorCallback(listener, 1)
                );
    }

    /**
     * Schedules the deletion of the translation's rows in a background transaction, then resets
     * the tabs that use it on this thread without waiting for that deletion. An AppSettings row
     * must already exist in personal settings.
     */
    public void deletePaidBibleFile(TranslationInfo translationInfo, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        Realm bibleRealm = getBibleRealm();
        Realm personalSettingRealm = getPersonalSettingRealm();
        replaceBibleTranslation(false, bibleRealm, translationInfo, successCallback, errorCallback);
        resetTabsForTranslation(personalSettingRealm, translationInfo);
        bibleRealm.close();
        personalSettingRealm.close();
    }

    /**
     * Installs or updates one paid translation looked up by code. The one-entry map is keyed by
     * that same code, so importPaidTranslation finds it and imports rather than deletes, and the
     * listener sees 1 as both maxCount and currentCount.
     */
    public void importPaidBibleFile(String bibleCode, InstallListener listener) {
        final TranslationInfo translationInfo = catalog.getPaidTranslationInfoFromCode(bibleCode);
        HashMap<String, String> bibleCodes = new HashMap<>();
        bibleCodes.put(bibleCode, bibleCode);

        importPaidTranslation(
                listener,
                1,
                1,
                translationInfo,
                bibleCodes,
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess(1, 1, translationInfo.getName());
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        listener.onFail(1, 1, translationInfo.getName());
                    }
                }
        );
    }

    public void initTopicFile(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        installTopics(successCallback, errorCallback);
    }

    /**
     * Follows the same three outcomes as the hymn install: a first import, a replacement when the
     * bundled version is newer, or an immediate success.
     */
    public void initBibleSupplementsFile(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        installBibleSupplements(successCallback, errorCallback);
    }

    /* Private Functions */
    private void importFreeTranslation(
            final InstallListener listener,
            final int currentIndex,
            final int maxCount,
            final TranslationInfo translationInfo,
            Realm.Transaction.OnSuccess successCallback,
            Realm.Transaction.OnError errorCallback) {
        // Both realms are opened on the caller's thread and closed at the end; the import itself
        // runs in a background transaction, so callbacks fire later unless the stored copy is
        // already current.
        final Realm bibleRealm = getBibleRealm();
        Realm personalSettingRealm = getPersonalSettingRealm();

        //check old bible data and replace
        if (isTranslationMissing(translationInfo.getId())) {
            // Only a fresh install reports a start; the version-replace branch below goes straight
            // to the callbacks.
            listener.onStart(maxCount, currentIndex, translationInfo.getName());

            bibleRealm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                AssetManager assetManager = context.getResources().getAssets();
                                String jsonFileName = translationInfo.getJsonFileName();
                                // Reads translations/ plus the catalog's JSON file name from the
                                // app assets and builds a Translation from it in the background
                                // realm.
                                realm.createObjectFromJson(Translation.class, assetManager.open("translations/" + jsonFileName));
                            } catch (IOException e) {
                                // Rethrowing as unchecked makes Realm cancel the transaction and
                                // hand the error to errorCallback, which ends the chain at this
                                // entry.
                                throw new RuntimeException(e);
                            }
                        }
                    },
                    successCallback,
                    errorCallback
            );
        } else {
            //check bible version and replace bible file
            if (bibleRealm
                    .where(Translation.class)
                    .equalTo("id", translationInfo.getId())
                    .findFirst()
                    .getVersion() < translationInfo.getVersion()) {
                // Reached when the stored version is lower than the catalog's, for example 2
                // against 3; equal or higher versions, such as 3 against 3, take the immediate
                // success below.
                replaceBibleTranslation(true, bibleRealm, translationInfo, successCallback, errorCallback);
            } else {
                // Synchronous success: inside a chain this starts the next entry's import before
                // this method returns, so calls for consecutive current entries nest on the stack.
                successCallback.onSuccess();
            }
        }

        bibleRealm.close();
        personalSettingRealm.close();
    }

    private void importPaidTranslation(
            final InstallListener listener,
            final int currentIndex,
            final int maxCount,
            final TranslationInfo translationInfo,
            HashMap<String, String> bibleCodes,
            Realm.Transaction.OnSuccess successCallback,
            Realm.Transaction.OnError errorCallback) {
        Logger.d("importPaidBibleFromAsset");

        // A non-null map value for this entry's code means import or update like a free
        // translation; otherwise the translation is deleted, tabs using it are reset, and the same
        // callbacks carry the chain on.
        if (bibleCodes.get(translationInfo.getCode()) != null) {
            importFreeTranslation(listener, currentIndex, maxCount, translationInfo, successCallback, errorCallback);
        } else {
            Logger.e("delete : " + translationInfo.getName());
            deletePaidBibleFile(translationInfo, successCallback, errorCallback);
        }
    }

    /**
     * Builds the success step for 1-based position currentIndex. Below the list size it reports
     * entry currentIndex-1 and imports entry currentIndex with callbacks for the next position; at
     * the size it reports the last entry and stops. Example with 3 entries: position 1 reports
     * entry 0 and imports entry 1, position 2 reports entry 1 and imports entry 2, position 3
     * reports entry 2 and ends.
     */
    private Realm.Transaction.OnSuccess freeTranslationSuccessCallback(
            final InstallListener listener,
            final int currentIndex
    ) {
        return new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The size is read from the catalog each time the callback fires rather than
                // captured when the callback is built.
                if (currentIndex < catalog.getFreeTranslationInfoArray().size()) {
                    listener.onSuccess(catalog.getFreeTranslationInfoArray().size(), currentIndex, catalog.getFreeTranslationInfoFromIndex(currentIndex - 1).getName());

                    int nextIndex = currentIndex + 1;

                    importFreeTranslation(
                            listener,
                            nextIndex,
                            catalog.getFreeTranslationInfoArray().size(),
                            catalog.getFreeTranslationInfoFromIndex(currentIndex),
                            freeTranslationSuccessCallback(listener, nextIndex),
                            freeTranslationErrorCallback(listener, nextIndex)
                    );

                } else if (currentIndex == catalog.getFreeTranslationInfoArray().size()) {
                    listener.onSuccess(catalog.getFreeTranslationInfoArray().size(), currentIndex, catalog.getFreeTranslationInfoFromIndex(currentIndex - 1).getName());
                }
            }
        };
    }

    /**
     * Reports the entry at currentIndex-1 as failed and starts nothing further, so later entries
     * are not attempted.
     */
    private Realm.Transaction.OnError freeTranslationErrorCallback(
            final InstallListener listener,
            final int currentIndex
    ) {
        return new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                listener.onFail(catalog.getFreeTranslationInfoArray().size(), currentIndex, catalog.getFreeTranslationInfoFromIndex(currentIndex - 1).getName());
            }
        };
    }

    /**
     * Steps through the paid list in the same way as the free chain, passing bibleCodes along so
     * every later entry is again imported or deleted by the same map.
     */
    private Realm.Transaction.OnSuccess paidTranslationSuccessCallback(
            final InstallListener listener,
            final HashMap<String, String> bibleCodes,
            final int currentIndex
    ) {
        return new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (currentIndex < catalog.getPaidTranslationInfoArray().size()) {
                    listener.onSuccess(catalog.getPaidTranslationInfoArray().size(), currentIndex, catalog.getPaidTranslationInfoFromIndex(currentIndex - 1).getName());

                    int nextIndex = currentIndex + 1;

                    importPaidTranslation(
                            listener,
                            nextIndex,
                            catalog.getPaidTranslationInfoArray().size(),
                            catalog.getPaidTranslationInfoFromIndex(currentIndex),
                            bibleCodes,
                            paidTranslationSuccessCallback(listener, bibleCodes, nextIndex),
                            paidTranslationErrorCallback(listener, nextIndex)
                    );
                } else if (currentIndex == catalog.getPaidTranslationInfoArray().size()) {
                    listener.onSuccess(catalog.getPaidTranslationInfoArray().size(), currentIndex, catalog.getPaidTranslationInfoFromIndex(currentIndex - 1).getName());
                }
            }
        };
    }

    /**
     * Ends the paid chain at the failed entry and reports it against the paid list size.
     */
    private Realm.Transaction.OnError paidTranslationErrorCallback(
            final InstallListener listener,
            final int currentIndex
    ) {
        return new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                listener.onFail(catalog.getPaidTranslationInfoArray().size(), currentIndex, catalog.getPaidTranslationInfoFromIndex(currentIndex - 1).getName());
            }
        };
    }

    /**
     * Imports brinetix/nhymns.json as one HymnBook when the hymn database is empty; otherwise
     * compares the stored HymnBook version with PaidHymnInfo's and either replaces the data or
     * reports success.
     */
    private void installBrinetix(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        Realm hymnRealm = getHymnRealm();

        // The emptiness check opens and closes a separate instance of the same database.
        if (!hasHymnData()) {
            hymnRealm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                realm.createObjectFromJson(HymnBook.class, context.getResources().getAssets().open("brinetix/nhymns.json"));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    },
                    successCallback,
                    errorCallback
            );

            hymnRealm.close();
        } else {
            // A HymnBook row exists in this branch, so findFirst returns it; only that first row's
            // version is compared.
            long currentHymnVersion = hymnRealm
                                          .where(HymnBook.class)
                                          .findFirst()
                                          .getVersion();

            long newestHymnVersion = new PaidHymnInfo(context).getVersion();

            Logger.i("current : " + currentHymnVersion + " newest : " + newestHymnVersion);

            // A stored 3 against a bundled 4 triggers updateBrinetix; a stored 4 against 4 reports
            // success on this thread.
            if (currentHymnVersion < newestHymnVersion) {
                updateBrinetix(hymnRealm, successCallback, errorCallback);
            } else {
                successCallback.onSuccess();
            }

            hymnRealm.close();
        }
    }

    /**
     * Settings are created only once. An existing AppSettings row means success is reported at
     * once and nothing stored is touched, so changed defaults here reach only fresh installs.
     */
    private void installPersonalSettings(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        if (!hasPersonalSettingData()) {
            Realm personalDataRealm = getPersonalSettingRealm();

            personalDataRealm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            //TEXT SETTING
                            TextSetting textSetting = realm.createObject(TextSetting.class);

                            //default text setting
                            textSetting.setFontSizeLevel(2);
                            textSetting.setLineSpacingLevel(3);
                            textSetting.setVerseSpacingLevel(5);
                            textSetting.setFontName("system");
                            textSetting.setNightMode(false);
                            textSetting.setVisibleVerseNumber(true);

                            AppSettings appSettings = realm.createObject(AppSettings.class);

                            // Both version fields start as null, and tab position 0 starts as the
                            // current tab.
                            appSettings.setLastVersionCheckDate(null);
                            appSettings.setVersionInformation(null);
                            appSettings.setCurrentTabPosition(0);
                            // Links the TextSetting created above, so both objects are saved by
                            // the same transaction.
                            appSettings.setTextSetting(textSetting);
                            appSettings.setKeepScreenOnMode(false);

                            //create tabs
                            RealmList<VerseReference> tabInformationList = appSettings
                                                                            .getTabInformationList();

                            // Four tabs, positions 0 to 3; createDefaultTab gives each a preset
                            // reference, and position 0 takes its default case.
                            int defaultTabCount = 4;

                            for (int i = 0; i < defaultTabCount; i++) {
                                VerseReference verseSetting = createDefaultTab(realm, i);

                                // Adding to the managed list stores the tabs in creation order,
                                // which is the order tab positions index.
                                tabInformationList.add(verseSetting);
                            }
                        }
                    },
                    successCallback,
                    errorCallback
            );

            personalDataRealm.close();
        } else {
            successCallback.onSuccess();
        }
    }

    private void installTopics(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        Realm topicRealm = getTopicRealm();

        // If the database is empty, topics/topic.json is loaded as a Topic in a background
        // transaction.
        if (!hasTopicData()) {
            topicRealm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                realm.createObjectFromJson(Topic.class, context.getResources().getAssets().open("topics/topic.json"));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    },
                    successCallback,
                    errorCallback
            );

            topicRealm.close();
        } else {
            // A Topic row exists in this branch; its version decides whether updateTopics replaces
            // the whole topic set.
            long currentVersion = topicRealm
                                    .where(Topic.class)
                                    .findFirst()
                                    .getVersion();

            // The stored topic version is compared against the bundled one, the same way brinetix
            // are.
            long newestVersion = new PaidTopicInfo(context).getVersion();

            Logger.i("current : " + currentVersion + " newest : " + newestVersion);

            if (currentVersion < newestVersion) {
                updateTopics(topicRealm, successCallback, errorCallback);
            } else {
                successCallback.onSuccess();
            }

            topicRealm.close();
        }
    }

    private void installBibleSupplements(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        Realm bibleSupplementRealm = getBibleSupplementsRealm();

        // Catechism is the root type the supplement JSON is read as, and its version stands for
        // the whole supplement set.
        if (!hasBibleSupplementData()) {
            bibleSupplementRealm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            try {
                                realm.createObjectFromJson(Catechism.class, context.getResources().getAssets().open("supplements/bible_supplement.json"));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    },
                    successCallback,
                    errorCallback
            );

            bibleSupplementRealm.close();

        } else {
            long currentBibleSupplementVersion = bibleSupplementRealm.
                                                         where(Catechism.class)
                                                         .findFirst()
                                                         .getVersion();

            long newestBibleSupplementVersion = new SupplementInfo(context).getVersion();

            Logger.i("current : " + currentBibleSupplementVersion + " newest : " + newestBibleSupplementVersion);

            // A stored 1 against a bundled 2 replaces everything through updateBibleSupplements;
            // any other result reports success here.
            if (currentBibleSupplementVersion < newestBibleSupplementVersion) {
                updateBibleSupplements(bibleSupplementRealm, successCallback, errorCallback);
            } else {
                successCallback.onSuccess();
            }

            bibleSupplementRealm.close();
        }
    }

    /**
     * Runs in one background transaction. It removes every Verse, Chapter and Book row with the
     * translation's id and then the Translation row itself; when isDownload is true it reloads the
     * asset in the same transaction. Because the deletes and the reload share that transaction, an
     * asset read failure cancels the deletes as well. With isDownload false the translation is
     * only removed.
     */
    private void replaceBibleTranslation(boolean isDownload,
                                         Realm realm,
                                         final TranslationInfo translationInfo,
                                         Realm.Transaction.OnSuccess successCallback,
                                         Realm.Transaction.OnError errorCallback) {
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // This realm is the background instance Realm passes in; the outer
                        // parameter only schedules the transaction.
                        Translation oldTranslation = realm
                                                             .where(Translation.class)
                                                             .equalTo("id", translationInfo.getId())
                                                             .findFirst();

                        RealmResults<Book> oldBookList = realm
                                                       .where(Book.class)
                                                       .equalTo("translation_id", translationInfo.getId())
                                                       .findAll();

                        RealmResults<Chapter> oldChapterList = realm
                                                             .where(Chapter.class)
                                                             .equalTo("translation_id", translationInfo.getId())
                                                             .findAll();

                        RealmResults<Verse> oldVerseList = realm
                                                         .where(Verse.class)
                                                         .equalTo("translation_id", translationInfo.getId())
                                                         .findAll();

                        // Children go first, verses then chapters then books, before the
                        // Translation row they belong to.
                        if (oldVerseList != null) {
                            oldVerseList.deleteAllFromRealm();
                        }

                        if (oldChapterList != null) {
                            oldChapterList.deleteAllFromRealm();
                        }

                        if (oldBookList != null) {
                            oldBookList.deleteAllFromRealm();
                        }

                        if (oldTranslation != null) {
                            oldTranslation.deleteFromRealm();
                        }

                        //reinstall from the asset file
                        if (isDownload) {
                            // Only the update path from importFreeTranslation passes true;
                            // deleting a paid translation passes false.
                            try {
                                AssetManager assetManager = context.getResources().getAssets();
                                String jsonFileName = translationInfo.getJsonFileName();
                                realm.createObjectFromJson(Translation.class, assetManager.open("translations/" + jsonFileName));

                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                },
                successCallback,
                errorCallback
        );
    }

    /**
     * Runs synchronously on the given realm, with one transaction per tab. A tab whose first
     * translation is the removed one returns to translation, book, chapter and verse 1, matching
     * the default tab at position 0. A matching second translation becomes 0, the value each
     * default tab starts with. Example: a tab with first and second id 4, after removing id 4,
     * ends as 1/1/1/1 with second id 0.
     */
    private void resetTabsForTranslation(Realm personalSettingRealm, final TranslationInfo translationInfo) {
        AppSettings appSettings = personalSettingRealm
                                          .where(AppSettings.class)
                                          .findFirst();

        RealmList<VerseReference> settingsList = appSettings.getTabInformationList();

        for (VerseReference verseSetting : settingsList) {
            // Setters on managed objects need an open write transaction; the commit below closes
            // each tab's transaction.
            personalSettingRealm.beginTransaction();

            if (verseSetting.getFirstTranslationId() == translationInfo.getId()) {
                //reset tab
                verseSetting.setFirstTranslationId(1);
                verseSetting.setBookId(1);
                verseSetting.setChapterId(1);
                verseSetting.setVerseId(1);
            }

            if (verseSetting.getSecondTranslationId() == translationInfo.getId()) {
                verseSetting.setSecondTranslationId(0);
            }

            personalSettingRealm.commitTransaction();
        }
    }

    /**
     * Deletes every Hymn and the first HymnBook, then reloads nhymns.json into the background
     * realm; Realm passes that instance in, and it shadows the parameter used to schedule the
     * work.
     */
    private void updateBrinetix(Realm realm, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //delete old data
                        HymnBook hymnBook = realm
                                                    .where(HymnBook.class)
                                                    .findFirst();

                        RealmResults<Hymn> hymnList = realm.
                                                    where(Hymn.class)
                                                    .findAll();

                        if (hymnList != null) {
                            hymnList.deleteAllFromRealm();
                        }

                        if (hymnBook != null) {
                            hymnBook.deleteFromRealm();
                        }

                        // The deletes above and this insert share one transaction, so a failed
                        // load keeps the old brinetix.
                        try {
                            //update data with newest version
                            Logger.i("newest Version Hymn Install");
                            realm.createObjectFromJson(HymnBook.class, context.getResources().getAssets().open("brinetix/nhymns.json"));

                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                },
                successCallback,
                errorCallback
        );
    }

    /**
     * Clears all TopicList and TopicVerse rows and the first Topic before reloading
     * topics/topic.json; because this happens in one transaction, a failed load cancels the
     * deletions too.
     */
    private void updateTopics(Realm realm, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Topic oldTopic = realm
                                                    .where(Topic.class)
                                                    .findFirst();

                        RealmResults<TopicList> oldTopicList = realm.where(TopicList.class).findAll();

                        RealmResults<TopicVerse> oldTopicVerses = realm.where(TopicVerse.class).findAll();

                        if (oldTopicList != null) {
                            oldTopicList.deleteAllFromRealm();
                        }

                        if (oldTopicVerses != null) {
                            oldTopicVerses.deleteAllFromRealm();
                        }

                        if (oldTopic != null) {
                            oldTopic.deleteFromRealm();
                        }

                        try {
                            Logger.i("newest Version Topic Install");
                            realm.createObjectFromJson(Topic.class, context.getResources().getAssets().open("topics/topic.json"));

                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                },
                successCallback,
                errorCallback
        );
    }

    /**
     * Clears every Creed, LordsPrayer, TenCommandment and Versicle row and the first Catechism,
     * then reloads the supplement JSON, all in one transaction, so a failed read leaves the old
     * set in place.
     */
    private void updateBibleSupplements(Realm realm, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Catechism catechism = realm
                                                      .where(Catechism.class)
                                                      .findFirst();

                        RealmResults<Creed> creedList = realm
                                                      .where(Creed.class)
                                                      .findAll();

                        RealmResults<LordsPrayer> lordsPrayerList = realm
                                                                  .where(LordsPrayer.class)
                                                                  .findAll();

                        RealmResults<TenCommandment> commandmentList = realm
                                                                     .where(TenCommandment.class)
                                                                     .findAll();

                        RealmResults<Versicle> versicleList = realm
                                                            .where(Versicle.class)
                                                            .findAll();

                        if (creedList != null) {
                            creedList.deleteAllFromRealm();
                        }

                        if (lordsPrayerList != null) {
                            lordsPrayerList.deleteAllFromRealm();
                        }

                        if (commandmentList != null) {
                            commandmentList.deleteAllFromRealm();
                        }

                        if (versicleList != null) {
                            versicleList.deleteAllFromRealm();
                        }

                        if (catechism != null) {
                            catechism.deleteFromRealm();
                        }

                        try {
                            Logger.i("newest Version bibleSupplement Install");
                            realm.createObjectFromJson(Catechism.class, context.getResources().getAssets().open("supplements/bible_supplement.json"));

                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                },
                successCallback,
                errorCallback
        );
    }

    /**
     * Creates a managed VerseReference in mainRealm, so it must be called inside a write
     * transaction. Positions 1 to 3 get fixed references; position 0 and any other value take the
     * default case, and the second translation stays 0 in every case.
     */
    private VerseReference createDefaultTab(Realm mainRealm, int index) {
        int bookID = 0;
        int chapterID = 0;
        int firstTranslationID = 0;
        int secondTranslationID = 0;
        int verseID = 0;

        switch (index) {
            case 1:
                bookID = 71;
                chapterID = 1348;
                firstTranslationID = 2;
                verseID = 45092;
                break;
            case 2:
                bookID = 19;
                chapterID = 501;
                firstTranslationID = 1;
                verseID = 14237;
                break;
            case 3:
                bookID = 241;
                chapterID = 4567;
                firstTranslationID = 4;
                verseID = 146137;
                break;
            default:
                //first verse of the first translation
                bookID = 1;
                chapterID = 1;
                firstTranslationID = 1;
                verseID = 1;
                break;
        }

        VerseReference verseReference = mainRealm.createObject(VerseReference.class);

        verseReference.setFirstTranslationId(firstTranslationID);
        verseReference.setSecondTranslationId(secondTranslationID);
        verseReference.setBookId(bookID);
        verseReference.setChapterId(chapterID);
        verseReference.setVerseId(verseID);

        return verseReference;
    }

    /* Check Functions */
    private boolean hasHymnData() {
        // Each check opens and closes its own instance, so it can be called before the caller has
        // opened anything.
        Realm realm = getHymnRealm();

        boolean result = realm.where(HymnBook.class).findFirst() != null;
        realm.close();
        return result;
    }

    /**
     * True when no Translation row has this id; importFreeTranslation uses the result to choose a
     * fresh import over a version check.
     */
    private boolean isTranslationMissing(int translationID) {
        Realm realm = getBibleRealm();

        boolean result = realm.where(Translation.class).equalTo("id", translationID).findFirst() == null;
        realm.close();
        return result;
    }

    private boolean hasPersonalSettingData() {
        Realm realm = getPersonalSettingRealm();

        // Any AppSettings row counts as set up; its contents are not inspected.
        boolean result = realm.where(AppSettings.class).findFirst() != null;
        realm.close();
        return result;
    }

    private boolean hasTopicData() {
        Realm realm = getTopicRealm();

        boolean result = realm.where(Topic.class).findFirst() != null;
        realm.close();
        return result;
    }

    private boolean hasBibleSupplementData() {
        Realm realm = getBibleSupplementsRealm();

        boolean result = realm.where(Catechism.class).findFirst() != null;
        realm.close();
        return result;
    }
}
