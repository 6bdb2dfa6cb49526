/*
 * One search entry: the searched text and the Date it was registered, with no link to any other
 * stored object.
 */
package io.realm;

import java.util.Date;

/** Stored fields of SearchHistory: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_data_bible_SearchHistoryRealmProxyInterface {
    Date realmGet$register_date();
    void realmSet$register_date(Date value);
    String realmGet$text();
    void realmSet$text(String value);
}
