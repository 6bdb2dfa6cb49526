/*
 * Text display settings: a font name, int levels for font size, line spacing and verse spacing,
 * and flags for night mode and for showing verse numbers. No range is set on the levels here.
 */
package io.realm;

/** Stored fields of TextSetting: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_data_bible_TextSettingRealmProxyInterface {
    String realmGet$font_name();
    void realmSet$font_name(String value);
    int realmGet$font_size_level();
    void realmSet$font_size_level(int value);
    boolean realmGet$is_night_mode();
    void realmSet$is_night_mode(boolean value);
    boolean realmGet$is_visible_verse_number();
    void realmSet$is_visible_verse_number(boolean value);
    int realmGet$line_spacing_level();
    void realmSet$line_spacing_level(int value);
    int realmGet$verse_spacing_level();
    void realmSet$verse_spacing_level(int value);
}
