/*
 * Holds one creed text as a Realm object, with an int id, a translation name and the content
 * string. Accessors reach the fields only through the realmGet$/realmSet$ methods of the proxy
 * interface, which a proxy subclass can override.
 */
package app.dorlatro;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Creed
        extends RealmObject
        implements io.realm.app_dorlatro_CreedRealmProxyInterface
{
    private String translationName;
    /**
     * Defaults to 0; nothing here enforces uniqueness, so two Creed objects may share an id.
     */
    private int id;
    private String content;

    public Creed() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContent() {
        return this.realmGet$content();
    }

    public int getId() {
        return this.realmGet$id();
    }

    /**
     * Reads through realmGet$translation_name, whose name differs from the translationName field;
     * the interface fixes that accessor name.
     */
    public String getTranslationName() {
        return this.realmGet$translation_name();
    }

    public void setContent(final String content) {
        this.realmSet$content(content);
    }

    public void setId(final int id) {
        this.realmSet$id(id);
    }

    public void setTranslationName(final String translationName) {
        this.realmSet$translation_name(translationName);
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$translation_name() {
        return this.translationName;
    }

    /**
     * Stores the string exactly as passed, so null or empty content is kept and later returned by
     * getContent.
     */
    @Override
    public void realmSet$content(final String content) {
        this.content = content;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$translation_name(final String translationName) {
        this.translationName = translationName;
    }
}
