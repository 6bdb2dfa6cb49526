/*
 * Points at one position in the text as a Realm object: book, chapter and verse ids plus a first
 * and a second translation id. AppSettings holds a list of these in tabInformationList. Accessors
 * go through the realmGet$/realmSet$ pair declared by the proxy interface, which a proxy subclass
 * can override.
 */
package app.data.bible;

import io.realm.RealmObject;
import io.realm.app_data_bible_VerseReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VerseReference
        extends RealmObject
        implements app_data_bible_VerseReferenceRealmProxyInterface {

    private int bookId;
    private int chapterId;
    /**
     * Two translation ids are stored side by side; an unset one reads 0, the same value as an id
     * of 0, so this class alone cannot tell an unset second translation from id 0.
     */
    private int firstTranslationId;
    private int secondTranslationId;
    private int verseId;

    public VerseReference() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getBookId() {
        return this.realmGet$book_id();
    }

    public int getChapterId() {
        return this.realmGet$chapter_id();
    }

    public int getFirstTranslationId() {
        return this.realmGet$first_translation_id();
    }

    public int getSecondTranslationId() {
        return this.realmGet$second_translation_id();
    }

    public int getVerseId() {
        return this.realmGet$verse_id();
    }

    public void setBookId(final int bookId) {
        this.realmSet$book_id(bookId);
    }

    public void setChapterId(final int chapterId) {
        this.realmSet$chapter_id(chapterId);
    }

    public void setFirstTranslationId(final int firstTranslationId) {
        this.realmSet$first_translation_id(firstTranslationId);
    }

    public void setSecondTranslationId(final int secondTranslationId) {
        this.realmSet$second_translation_id(secondTranslationId);
    }

    public void setVerseId(final int verseId) {
        this.realmSet$verse_id(verseId);
    }

    /**
     * On an unmanaged instance these accessors return and assign the fields directly; the setters
     * do no validation, so setBookId(-1) is stored and later returned as -1.
     */
    @Override
    public int realmGet$book_id() {
        return this.bookId;
    }

    @Override
    public int realmGet$chapter_id() {
        return this.chapterId;
    }

    @Override
    public int realmGet$first_translation_id() {
        return this.firstTranslationId;
    }

    @Override
    public int realmGet$second_translation_id() {
        return this.secondTranslationId;
    }

    @Override
    public int realmGet$verse_id() {
        return this.verseId;
    }

    @Override
    public void realmSet$book_id(final int bookId) {
        this.bookId = bookId;
    }

    @Override
    public void realmSet$chapter_id(final int chapterId) {
        this.chapterId = chapterId;
    }

    @Override
    public void realmSet$first_translation_id(final int firstTranslationId) {
        this.firstTranslationId = firstTranslationId;
    }

    @Override
    public void realmSet$second_translation_id(final int secondTranslationId) {
        this.secondTranslationId = secondTranslationId;
    }

    @Override
    public void realmSet$verse_id(final int verseId) {
        this.verseId = verseId;
    }
}
