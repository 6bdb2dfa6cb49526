/*
 * Defines the common contract for list rows: each class returns one of the constants below from
 * getItemType, and all the values are distinct, so rows can be told apart by type.
 */
package app.adapter.item;

public interface ListItem {
    /* Bible */
    int BIBLE_BODY_HEADER = 10;
    int BIBLE_BODY_CONTENTS = 11;
    int BIBLE_TRANSLATION = 12;
    int BIBLE_BOOK_DIVISION = 13;
    int BIBLE_BOOK_LINEAR = 14;
    int BIBLE_BOOK_GRID = 15;
    int BIBLE_CHAPTER = 16;
    int BIBLE_HIGHLIGHT = 17;
    int BIBLE_SEARCH_HEADER = 18;
    int BIBLE_SEARCH_CONTENTS = 19;
    int BIBLE_SEARCH_HISTORY_CONTENTS = 20;
    int BIBLE_SUPPLEMENT_VERSICLE = 22;
    int TOPIC_LIST = 23;
    int TOPIC_VERSE = 24;

    /* Hymn */
    int HYMN_CONTENTS = 21;

    /* StorePurchaseItem */
    int STORE_CONTENTS = 99;

    /**
     * Each implementing class returns one fixed constant from this method.
     */
    int getItemType();
}
