/*
 * Holds one set of app settings as a Realm object: the current tab position, a keep-screen-on
 * flag, the last version check date, a TextSetting, version information, and lists of highlights,
 * search histories and tab entries. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor declared by the proxy interface, and only those accessors touch the fields.
 * Because those accessors can be overridden, a RealmObjectProxy subclass can redirect every read
 * and write in one place, so new code should use the public methods rather than the fields.
 */
package app.data.bible;

import app.network.model.AppVersionHolder;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_bible_AppSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class AppSettings
        extends RealmObject
        implements app_data_bible_AppSettingsRealmProxyInterface {

    /**
     * Defaults to 0 on a new unmanaged instance, and no bounds check is made here, so a value such
     * as 5 is stored as is even when tabInformationList holds three entries.
     */
    private int currentTabPosition;
    /**
     * Null on a new unmanaged instance until setHighlights is called, so getHighlights can return
     * null rather than an empty list.
     */
    private RealmList<Highlight> highlights;
    private boolean keepScreenOnMode;
    /**
     * Null until first set; on an unmanaged instance the Date passed in is held by reference, so
     * mutating it afterwards also changes the value read back.
     */
    private Date lastVersionCheckDate;
    private RealmList<SearchHistory> searchHistories;
    private RealmList<VerseReference> tabInformationList;
    private TextSetting textSetting;
    private AppVersionHolder versionInformation;

    public AppSettings() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCurrentTabPosition() {
        return this.realmGet$current_tab_position();
    }

    public RealmList<Highlight> getHighlights() {
        return this.realmGet$highlights();
    }

    public Date getLastVersionCheckDate() {
        return this.realmGet$last_version_check_date();
    }

    public RealmList<SearchHistory> getSearchHistories() {
        return this.realmGet$searchHistories();
    }

    public RealmList<VerseReference> getTabInformationList() {
        return this.realmGet$tabInformationList();
    }

    public TextSetting getTextSetting() {
        return this.realmGet$textSetting();
    }

    public AppVersionHolder getVersionInformation() {
        return this.realmGet$versionInformation();
    }

    /**
     * The boolean getter and setter go through realmGet$is_keep_screen_on_mode and
     * realmSet$is_keep_screen_on_mode, whose names differ from the keepScreenOnMode field; each
     * realmGet$/realmSet$ method overrides the interface, so renaming one without the interface
     * fails to compile.
     */
    public boolean isKeepScreenOnMode() {
        return this.realmGet$is_keep_screen_on_mode();
    }

    public void setCurrentTabPosition(final int currentTabPosition) {
        this.realmSet$current_tab_position(currentTabPosition);
    }

    public void setHighlights(final RealmList<Highlight> highlights) {
        this.realmSet$highlights(highlights);
    }

    public void setKeepScreenOnMode(final boolean keepScreenOnMode) {
        this.realmSet$is_keep_screen_on_mode(keepScreenOnMode);
    }

    public void setLastVersionCheckDate(final Date lastVersionCheckDate) {
        this.realmSet$last_version_check_date(lastVersionCheckDate);
    }

    public void setSearchHistories(final RealmList<SearchHistory> searchHistories) {
        this.realmSet$searchHistories(searchHistories);
    }

    public void setTabInformationList(final RealmList<VerseReference> tabInformationList) {
        this.realmSet$tabInformationList(tabInformationList);
    }

    public void setTextSetting(final TextSetting textSetting) {
        this.realmSet$textSetting(textSetting);
    }

    public void setVersionInformation(final AppVersionHolder versionInformation) {
        this.realmSet$versionInformation(versionInformation);
    }

    /**
     * Plain field access: this is the path an unmanaged instance takes, and the one a proxy
     * subclass replaces, which is why getCurrentTabPosition calls it instead of reading the field.
     */
    @Override
    public int realmGet$current_tab_position() {
        return this.currentTabPosition;
    }

    @Override
    public RealmList realmGet$highlights() {
        return this.highlights;
    }

    @Override
    public boolean realmGet$is_keep_screen_on_mode() {
        return this.keepScreenOnMode;
    }

    @Override
    public Date realmGet$last_version_check_date() {
        return this.lastVersionCheckDate;
    }

    @Override
    public RealmList realmGet$searchHistories() {
        return this.searchHistories;
    }

    @Override
    public RealmList realmGet$tabInformationList() {
        return this.tabInformationList;
    }

    @Override
    public TextSetting realmGet$textSetting() {
        return this.textSetting;
    }

    @Override
    public AppVersionHolder realmGet$versionInformation() {
        return this.versionInformation;
    }

    @Override
    public void realmSet$current_tab_position(final int currentTabPosition) {
        this.currentTabPosition = currentTabPosition;
    }

    /**
     * Takes a raw RealmList, so no element type is checked here; a list of another element type is
     * stored and only fails with a ClassCastException when an element is read as a Highlight from
     * getHighlights.
     */
    @Override
    public void realmSet$highlights(final RealmList highlights) {
        this.highlights = highlights;
    }

    @Override
    public void realmSet$is_keep_screen_on_mode(final boolean keepScreenOnMode) {
        this.keepScreenOnMode = keepScreenOnMode;
    }

    @Override
    public void realmSet$last_version_check_date(final Date lastVersionCheckDate) {
        this.lastVersionCheckDate = lastVersionCheckDate;
    }

    @Override
    public void realmSet$searchHistories(final RealmList searchHistories) {
        this.searchHistories = searchHistories;
    }

    @Override
    public void realmSet$tabInformationList(final RealmList tabInformationList) {
        this.tabInformationList = tabInformationList;
    }

    @Override
    public void realmSet$textSetting(final TextSetting textSetting) {
        this.textSetting = textSetting;
    }

    @Override
    public void realmSet$versionInformation(final AppVersionHolder versionInformation) {
        this.versionInformation = versionInformation;
    }
}
