/*
 * One hymn: an int id with title, label and content strings, plus a url string. It has the same
 * fields as Versicle, with url added.
 */
package io.realm;

/** Stored fields of Hymn: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_obvanix_HymnRealmProxyInterface {
    String realmGet$content();
    void realmSet$content(String value);
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$label();
    void realmSet$label(String value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$url();
    void realmSet$url(String value);
}
