/*
 * Records one highlight as a Realm object: a color type, the date it was registered, and the
 * translation and verse ids it points at. Public accessors forward to the realmGet$/realmSet$ pair
 * named by the proxy interface, so a proxy subclass can change where values are kept without
 * touching them.
 */
package app.data.bible;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Highlight
    extends RealmObject
    implements io.realm.app_data_bible_HighlightRealmProxyInterface
{
   
    /**
     * An int code with no range check here; a new unmanaged instance reads 0 until setColorType is
     * called.
     */
    private int colorType;
    /**
     * Null until set; on an unmanaged instance the Date object is held by reference, not copied.
     */
    private Date registerDate;
    /**
     * Together with verseId these ints are the only link to a verse; both default to 0, so an
     * instance left unset reads as translation 0, verse 0.
     */
    private int translationId;
    private int verseId;

    public Highlight() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getColorType() {
        return this.realmGet$color_type();
    }

    public Date getRegisterDate() {
        return this.realmGet$register_date();
    }

    public int getTranslationId() {
        return this.realmGet$translation_id();
    }

    public int getVerseId() {
        return this.realmGet$verse_id();
    }

    public void setColorType(final int colorType) {
        this.realmSet$color_type(colorType);
    }

    public void setRegisterDate(final Date registerDate) {
        this.realmSet$register_date(registerDate);
    }

    public void setTranslationId(final int translationId) {
        this.realmSet$translation_id(translationId);
    }

    public void setVerseId(final int verseId) {
        this.realmSet$verse_id(verseId);
    }

    @Override
    public int realmGet$color_type() {
        return this.colorType;
    }

    @Override
    public Date realmGet$register_date() {
        return this.registerDate;
    }

    @Override
    public int realmGet$translation_id() {
        return this.translationId;
    }

    @Override
    public int realmGet$verse_id() {
        return this.verseId;
    }

    @Override
    public void realmSet$color_type(final int colorType) {
        this.colorType = colorType;
    }

    @Override
    public void realmSet$register_date(final Date registerDate) {
        this.registerDate = registerDate;
    }

    @Override
    public void realmSet$translation_id(final int translationId) {
        this.translationId = translationId;
    }

    @Override
    public void realmSet$verse_id(final int verseId) {
        this.verseId = verseId;
    }
}
