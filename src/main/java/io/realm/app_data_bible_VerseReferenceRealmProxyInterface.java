/*
 * Points to a place in the text by book, chapter and verse ids, plus a first and a second
 * translation id. All of them are plain ints, with no linked objects.
 */
package io.realm;

/** Stored fields of VerseReference: the realmGet$/realmSet$ accessor pairs it overrides, named as stored. */
public interface app_data_bible_VerseReferenceRealmProxyInterface {
    int realmGet$book_id();
    void realmSet$book_id(int value);
    int realmGet$chapter_id();
    void realmSet$chapter_id(int value);
    int realmGet$first_translation_id();
    void realmSet$first_translation_id(int value);
    int realmGet$second_translation_id();
    void realmSet$second_translation_id(int value);
    int realmGet$verse_id();
    void realmSet$verse_id(int value);
}
