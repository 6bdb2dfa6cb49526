/*
 * Each accessor pair reads or writes one stored field of the app settings. The names keep their
 * stored spelling, snake_case or camelCase. highlights, searchHistories and tabInformationList are
 * lists of linked objects, and textSetting and versionInformation are single links. The settings
 * therefore tie together highlights, search history, open tabs, text display and version details.
 */
package io.realm;

import app.data.bible.Highlight;
import app.data.bible.SearchHistory;
import app.data.bible.TextSetting;
import app.data.bible.VerseReference;
import app.network.model.AppVersionHolder;
import java.util.Date;

/** Stored fields of AppSettings: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_data_bible_AppSettingsRealmProxyInterface {
    int realmGet$current_tab_position();
    void realmSet$current_tab_position(int value);
    RealmList<Highlight> realmGet$highlights();
    void realmSet$highlights(RealmList<Highlight> value);
    boolean realmGet$is_keep_screen_on_mode();
    void realmSet$is_keep_screen_on_mode(boolean value);
    Date realmGet$last_version_check_date();
    void realmSet$last_version_check_date(Date value);
    RealmList<SearchHistory> realmGet$searchHistories();
    void realmSet$searchHistories(RealmList<SearchHistory> value);
    /**
     * tabInformationList holds VerseReference entries, and the int current_tab_position is stored
     * beside it.
     */
    RealmList<VerseReference> realmGet$tabInformationList();
    void realmSet$tabInformationList(RealmList<VerseReference> value);
    TextSetting realmGet$textSetting();
    void realmSet$textSetting(TextSetting value);
    AppVersionHolder realmGet$versionInformation();
    void realmSet$versionInformation(AppVersionHolder value);
}
