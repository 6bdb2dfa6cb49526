/*
 * Drives RealmManager's install of the bundled data (Bible supplements, hymns, topics, personal
 * settings and the free translations) under Robolectric, then checks what each Realm holds,
 * including the queries and change listeners the screens rely on. install fires the init calls in
 * the given order, and every callback appends to log, so a test compares one joined string from
 * logged(). Callbacks are delivered on the main looper, so tests read log before and after idle()
 * to tell what was reported at once from what waited. Each test gets its own manager and log.
 * installAll runs a full install and then clears log, so later assertions see only their own
 * events.
 */
package com.braratro.christianbible.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import app.bible.topic.Topic;
import app.bible.topic.TopicVerse;
import app.brinetix.PaidHymnInfo;
import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.bible.VerseReference;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.dorlatro.Catechism;
import app.dorlatro.Versicle;
import app.obvanix.Hymn;
import app.obvanix.HymnBook;
import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RealmManager manager = new RealmManager(app);
    private final TranslationCatalog catalog = new TranslationCatalog(app);
    /**
     * Number of free translations; the translation chain reports it as max, so it is the
     * denominator in every start/ok/fail entry.
     */
    private final int translations = catalog.getFreeTranslationInfoArray().size();
    private final List<String> log = new ArrayList<>();
    /**
     * Order matters: the fresh-install test expects the success entries in exactly this order.
     */
    private static final String[] ALL = {"supplements", "hymns", "topics", "settings", "bibles"};

    /**
     * Turns each chain callback into its kind plus current/max, e.g. the second of three
     * translations finishing logs ok2/3.
     */
    private final RealmManager.InstallListener listener = new RealmManager.InstallListener() {
        public void onSuccess(int max, int current, String name) { log.add("ok" + current + "/" + max); }
        public void onStart(int max, int current, String name) { log.add("start" + current + "/" + max); }
        public void onFail(int max, int current, String name) { log.add("fail" + current + "/" + max); }
    };

    /**
     * Names are matched exactly, so an unknown part does nothing and a repeated one starts its
     * install twice; bibles reports through listener rather than the ok/error pair the other parts
     * get.
     */
    private void install(RealmManager m, String... parts) {
        for (String p : parts) {
            Realm.Transaction.OnSuccess ok = () -> log.add(p);
            Realm.Transaction.OnError error = e -> log.add(p + " error");
            if (p.equals("supplements")) m.initBibleSupplementsFile(ok, error);
            if (p.equals("hymns")) m.initHymnFile(ok, error);
            if (p.equals("topics")) m.initTopicFile(ok, error);
            if (p.equals("settings")) m.initPersonalSettingFile(ok, error);
            if (p.equals("bibles")) m.initFreeBibleFile(listener);
        }
    }

    /**
     * Runs every task queued on the main looper so far; until this is called, posted callbacks and
     * Realm change notifications have not run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void installAll() {
        install(manager, ALL);
        idle();
        log.clear();
    }

    private String logged() {
        return String.join(" ", log);
    }

    /** What the translation chain reports, each fresh install starting with onStart. */
    private String bibleSteps(boolean fresh) {
        String steps = "";
        // Builds the expected tail of log for the chain, each entry with a leading space so it
        // appends straight after other text: with 2 translations, fresh gives " start1/2 ok1/2
        // start2/2 ok2/2" and not fresh gives " ok1/2 ok2/2".
        for (int i = 1; i <= translations; i++) steps += (fresh ? " start" + i + "/" + translations : "") + " ok" + i + "/" + translations;
        return steps;
    }

    private int count(Realm realm, Class<?> c) {
        return realm.where(c).findAll().size();
    }

    /** A context whose resources work but whose assets are missing. */
    private Context withoutAssets() {
        // Built on the system asset manager, so opening any of the app's asset files fails;
        // integer and string arrays are passed on to the app's own resources, so code reading them
        // still gets real values and only the asset load fails.
        final Resources res = app.getResources();
        final Resources broken = new Resources(Resources.getSystem().getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override public int[] getIntArray(int id) { return res.getIntArray(id); }
            @Override public String[] getStringArray(int id) { return res.getStringArray(id); }
        };
        return new ContextWrapper(app) {
            @Override public Resources getResources() { return broken; }
        };
    }

    @Test
    public void freshInstallLoadsEveryAssetAndReportsOnTheLooper() {
        install(manager, ALL);
        // Before the looper runs, only the first translation's onStart has been reported.
        assertEquals("start1/" + translations, logged());
        idle();
        // replaceFirst strips start1 from the expected chain because it was already logged ahead
        // of the other parts' results.
        assertEquals("start1/" + translations + " supplements hymns topics settings" + bibleSteps(true).replaceFirst(" start1/" + translations, ""), logged());

        Realm supplements = manager.getBibleSupplementsRealm();
        // Each check compares a parent's list with the total row count of its child type, so it
        // fails on stray or duplicated rows as well as missing ones.
        assertEquals(supplements.where(Catechism.class).findFirst().getVersicles().size(), count(supplements, Versicle.class));
        Realm hymns = manager.getHymnRealm();
        HymnBook book = hymns.where(HymnBook.class).findFirst();
        assertEquals(new PaidHymnInfo(app).getVersion(), book.getVersion());
        assertEquals(book.getBrinetix().size(), count(hymns, Hymn.class));
        assertEquals(book.getBrinetix().get(0), hymns.where(Hymn.class).findFirst());
        Realm topics = manager.getTopicRealm();
        assertEquals(topics.where(Topic.class).findFirst().getTopicVerses().size(), count(topics, TopicVerse.class));

        Realm bible = manager.getBibleRealm();
        for (int i = 0; i < translations; i++) {
            TranslationInfo info = catalog.getFreeTranslationInfoFromIndex(i);
            // Every free translation is stored at the version the catalog lists for it.
            assertEquals(info.getVersion(), bible.where(Translation.class).equalTo("id", info.getId()).findFirst().getVersion());
        }
        AppSettings settings = manager.getPersonalSettingRealm().where(AppSettings.class).findFirst();
        // A fresh settings row starts at font size level 2, with no highlights or search history
        // and with four tabs.
        assertEquals(2, settings.getTextSetting().getFontSizeLevel());
        assertTrue(settings.getHighlights().isEmpty() && settings.getSearchHistories().isEmpty());
        assertEquals(4, settings.getTabInformationList().size());
        for (VerseReference tab : settings.getTabInformationList()) {
            // The pager opens each tab at its chapter, paging by id from the translation's first chapter.
            List<Chapter> chapters = bible.where(Chapter.class).equalTo("translation_id", tab.getFirstTranslationId()).findAll().sort("id", Sort.ASCENDING);
            // This index only works if chapter ids run without gaps from the first one: a first id
            // of 100 and a tab chapter of 105 picks index 5, and the next assertion checks that it
            // really holds chapter 105.
            Chapter chapter = chapters.get(tab.getChapterId() - chapters.get(0).getId());
            assertEquals(tab.getChapterId(), chapter.getId());
            assertEquals(tab.getBookId(), chapter.getBookId());
            // The chapter's verse list must begin with its lowest-id verse.
            assertEquals(chapter.getVerses().get(0), bible.where(Verse.class).equalTo("chapter_id", chapter.getId()).findAll().sort("id").first());
        }
    }

    @Test
    public void secondStartFindsEverythingUpToDate() {
        installAll();
        Realm bible = manager.getBibleRealm();
        int verses = count(bible, Verse.class);
        int hymns = count(manager.getHymnRealm(), Hymn.class);
        // A new manager over the same stored data, as on a second launch.
        install(new RealmManager(app), ALL);
        // Every result is reported at once and the chain sends no onStart, so nothing up to date
        // is reloaded.
        assertEquals("supplements hymns topics settings" + bibleSteps(false), logged());
        idle();
        // Running the looper adds nothing further.
        assertEquals("supplements hymns topics settings" + bibleSteps(false), logged());
        assertEquals(verses, count(bible, Verse.class));
        assertEquals(hymns, count(manager.getHymnRealm(), Hymn.class));
        // The settings row is not created a second time.
        assertEquals(1, count(manager.getPersonalSettingRealm(), AppSettings.class));
    }

    @Test
    public void newerBundledVersionReplacesStoredData() {
        installAll();
        Realm hymns = manager.getHymnRealm();
        Realm bible = manager.getBibleRealm();
        int hymnCount = count(hymns, Hymn.class);
        int verses = count(bible, Verse.class);
        TranslationInfo first = catalog.getFreeTranslationInfoFromIndex(0);
        hymns.beginTransaction();
        // Lowering the stored versions by one makes the bundled data look newer.
        hymns.where(HymnBook.class).findFirst().setVersion(new PaidHymnInfo(app).getVersion() - 1);
        hymns.commitTransaction();
        bible.beginTransaction();
        bible.where(Translation.class).equalTo("id", first.getId()).findFirst().setVersion(first.getVersion() - 1);
        bible.commitTransaction();

        install(manager, "hymns", "bibles");
        // Unlike a fresh install, this update reports nothing before the looper runs.
        assertTrue(log.isEmpty());
        idle();
        assertEquals("hymns" + bibleSteps(false), logged());
        // last(), together with the count check below, shows the old book was replaced rather than
        // a second one added.
        assertEquals(new PaidHymnInfo(app).getVersion(), hymns.where(HymnBook.class).findAll().last().getVersion());
        assertEquals(1, count(hymns, HymnBook.class));
        // The row counts match those from before, so the old rows were deleted rather than kept
        // beside the new ones.
        assertEquals(hymnCount, count(hymns, Hymn.class));
        assertEquals(first.getVersion(), bible.where(Translation.class).equalTo("id", first.getId()).findFirst().getVersion());
        assertEquals(verses, count(bible, Verse.class));
    }

    @Test
    public void failingAssetRollsBackAndReportsTheError() {
        // A manager whose asset reads fail, so its topic install must report through the error
        // callback.
        install(new RealmManager(withoutAssets()), "topics");
        idle();
        assertEquals("topics error", logged());
        // The failed install commits nothing: no topic and no topic verses are stored.
        assertNull(manager.getTopicRealm().where(Topic.class).findFirst());
        assertEquals(0, count(manager.getTopicRealm(), TopicVerse.class));

        installAll();
        Realm hymns = manager.getHymnRealm();
        int hymnCount = count(hymns, Hymn.class);
        hymns.beginTransaction();
        // Version 0 makes the bundled hymns look newer, so the next install attempts an update.
        hymns.where(HymnBook.class).findFirst().setVersion(0);
        hymns.commitTransaction();
        install(new RealmManager(withoutAssets()), "hymns");
        idle();
        assertEquals("hymns error", logged());
        // The update deleted the stored hymns before the load failed; the deletes are undone.
        assertEquals(0, hymns.where(HymnBook.class).findFirst().getVersion());
        assertEquals(hymnCount, count(hymns, Hymn.class));
    }

    @Test
    public void screenQueriesAndListeners() {
        installAll();
        Realm bible = manager.getBibleRealm();
        // BibleSearchActivity keeps the query and drops equalTo's result.
        RealmQuery<Verse> query = bible.where(Verse.class);
        // The condition still applies although its result is dropped, because RealmQuery adds each
        // condition to the same query object; the loop below checks both conditions on every
        // result.
        query.equalTo("translation_id", 2);
        List<Verse> found = query.contains("content", "GOD", Case.INSENSITIVE).findAll().sort("id", Sort.ASCENDING);
        assertFalse(found.isEmpty());
        for (Verse v : found) assertTrue(v.getTranslationId() == 2 && v.getContent().toLowerCase().contains("god"));
        // BibleBookGridFragment splits the books by testament, in priority order.
        List<Book> old = bible.where(Book.class).equalTo("translation_id", 1).equalTo("is_new_testament", false).findAll().sort("priority", Sort.ASCENDING);
        // Priorities must rise strictly, so duplicates fail too.
        for (int i = 1; i < old.size(); i++) assertTrue(!old.get(i).isNewTestament() && old.get(i - 1).getPriority() < old.get(i).getPriority());

        // BiblePagerFragment.saveHighlight adds highlights; BibleVerseListFragment hears the insertions.
        Realm personal = manager.getPersonalSettingRealm();
        AppSettings settings = personal.where(AppSettings.class).findFirst();
        // Logs each notification's insertion and deletion ranges as start+length.
        settings.getHighlights().addChangeListener((RealmList<Highlight> list, OrderedCollectionChangeSet changes) -> {
            for (OrderedCollectionChangeSet.Range r : changes.getInsertionRanges()) log.add("insert" + r.startIndex + "+" + r.length);
            for (OrderedCollectionChangeSet.Range r : changes.getDeletionRanges()) log.add("delete" + r.startIndex + "+" + r.length);
        });
        settings.getTabInformationList().addChangeListener((RealmList<VerseReference> list, OrderedCollectionChangeSet changes) -> {
            // Tab entries only change in place here, so only change ranges are logged, one entry
            // per range start.
            for (OrderedCollectionChangeSet.Range r : changes.getChangeRanges()) log.add("tab" + r.startIndex);
        });
        personal.beginTransaction();
        for (int verse = 1; verse <= 2; verse++) {
            Highlight h = personal.createObject(Highlight.class);
            h.setRegisterDate(new Date(verse * 1000L));
            h.setTranslationId(1);
            h.setVerseId(verse);
            settings.getHighlights().add(h);
        }
        personal.commitTransaction();
        // Commit does not notify synchronously; listeners run on the looper.
        assertTrue(log.isEmpty());
        idle();
        // Both highlights added in one transaction arrive as a single range of length 2 at index
        // 0.
        assertEquals("insert0+2", logged());
        // Register dates are verse times 1000 ms, so newest-first puts verse 2 at the front.
        assertEquals(2, personal.where(Highlight.class).equalTo("translation_id", 1).findAll().sort("register_date", Sort.DESCENDING).first().getVerseId());

        log.clear();
        Highlight first = settings.getHighlights().where().equalTo("verse_id", 1).findFirst();
        personal.beginTransaction();
        // Removing from the list only unlinks the highlight; deleteFromRealm removes the row,
        // which the null check at the end confirms.
        settings.getHighlights().remove(first);
        first.deleteFromRealm();
        personal.commitTransaction();
        // BibleVerseListFragment stores the visible verse of tabs 1 and 3 without waiting.
        personal.executeTransactionAsync(realm -> {
            for (int tab = 1; tab <= 3; tab += 2) realm.where(AppSettings.class).findFirst().getTabInformationList().get(tab).setVerseId(7);
        });
        idle();
        // One idle delivers both the synchronous delete and the async tab updates, in that order:
        // a deletion at index 0, then changes at tabs 1 and 3.
        assertEquals("delete0+1 tab1 tab3", logged());
        assertNull(personal.where(Highlight.class).equalTo("verse_id", 1).findFirst());
    }
}
