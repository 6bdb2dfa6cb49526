/*
 * A highlight ties a verse_id and a translation_id to an int color_type, together with the Date it
 * was registered.
 */
package io.realm;

import java.util.Date;

/** Stored fields of Highlight: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_data_bible_HighlightRealmProxyInterface {
    int realmGet$color_type();
    void realmSet$color_type(int value);
    Date realmGet$register_date();
    void realmSet$register_date(Date value);
    int realmGet$translation_id();
    void realmSet$translation_id(int value);
    int realmGet$verse_id();
    void realmSet$verse_id(int value);
}
