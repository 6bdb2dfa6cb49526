/*
 * The same shape as Creed: an int id, a content string and a translation_name for each stored
 * commandment text.
 */
package io.realm;

/** Stored fields of TenCommandment: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_dorlatro_TenCommandmentRealmProxyInterface {
    String realmGet$content();
    void realmSet$content(String value);
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$translation_name();
    void realmSet$translation_name(String value);
}
