/*
 * Keeps the text display choices as a Realm object: a font name, a font size level, line and verse
 * spacing levels, and night-mode and verse-number flags. Each public accessor forwards to a
 * realmGet$ or realmSet$ method from the proxy interface, which reads or writes the field on an
 * unmanaged instance. A RealmObjectProxy subclass can override those methods, so the same public
 * calls then reach the Realm-backed values instead.
 */
package app.data.bible;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class TextSetting
        extends RealmObject
        implements io.realm.app_data_bible_TextSettingRealmProxyInterface {

    /**
     * Null until setFontName is called; nothing here checks that the name matches an available
     * font.
     */
    private String fontName;
    /**
     * All three levels are bare ints with no bounds check here, so 0 on a new instance and any
     * negative value are accepted as is.
     */
    private int fontSizeLevel;
    private boolean nightMode;
    private boolean visibleVerseNumber;
    private int lineSpacingLevel;
    private int verseSpacingLevel;

    public TextSetting() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFontName() {
        return this.realmGet$font_name();
    }

    public int getFontSizeLevel() {
        return this.realmGet$font_size_level();
    }

    public int getLineSpacingLevel() {
        return this.realmGet$line_spacing_level();
    }

    public int getVerseSpacingLevel() {
        return this.realmGet$verse_spacing_level();
    }

    /**
     * Night mode and verse-number visibility read through is_ prefixed accessors while the fields
     * carry no prefix; both read false on a new unmanaged instance.
     */
    public boolean isNightMode() {
        return this.realmGet$is_night_mode();
    }

    public boolean isVisibleVerseNumber() {
        return this.realmGet$is_visible_verse_number();
    }

    public void setFontName(final String fontName) {
        this.realmSet$font_name(fontName);
    }

    public void setFontSizeLevel(final int fontSizeLevel) {
        this.realmSet$font_size_level(fontSizeLevel);
    }

    public void setLineSpacingLevel(final int lineSpacingLevel) {
        this.realmSet$line_spacing_level(lineSpacingLevel);
    }

    public void setNightMode(final boolean nightMode) {
        this.realmSet$is_night_mode(nightMode);
    }

    public void setVerseSpacingLevel(final int verseSpacingLevel) {
        this.realmSet$verse_spacing_level(verseSpacingLevel);
    }

    public void setVisibleVerseNumber(final boolean visibleVerseNumber) {
        this.realmSet$is_visible_verse_number(visibleVerseNumber);
    }

    /**
     * getFontName calls this rather than reading fontName, so an override here changes what every
     * caller of the public getter sees.
     */
    @Override
    public String realmGet$font_name() {
        return this.fontName;
    }

    @Override
    public int realmGet$font_size_level() {
        return this.fontSizeLevel;
    }

    @Override
    public boolean realmGet$is_night_mode() {
        return this.nightMode;
    }

    @Override
    public boolean realmGet$is_visible_verse_number() {
        return this.visibleVerseNumber;
    }

    @Override
    public int realmGet$line_spacing_level() {
        return this.lineSpacingLevel;
    }

    @Override
    public int realmGet$verse_spacing_level() {
        return this.verseSpacingLevel;
    }

    @Override
    public void realmSet$font_name(final String fontName) {
        this.fontName = fontName;
    }

    @Override
    public void realmSet$font_size_level(final int fontSizeLevel) {
        this.fontSizeLevel = fontSizeLevel;
    }

    @Override
    public void realmSet$is_night_mode(final boolean nightMode) {
        this.nightMode = nightMode;
    }

    @Override
    public void realmSet$is_visible_verse_number(final boolean visibleVerseNumber) {
        this.visibleVerseNumber = visibleVerseNumber;
    }

    @Override
    public void realmSet$line_spacing_level(final int lineSpacingLevel) {
        this.lineSpacingLevel = lineSpacingLevel;
    }

    @Override
    public void realmSet$verse_spacing_level(final int verseSpacingLevel) {
        this.verseSpacingLevel = verseSpacingLevel;
    }
}
