/*
 * Holds one versicle as a Realm object: an id, a label, a title and the content text. The public
 * accessors delegate to realmGet$/realmSet$ methods from the proxy interface, so a proxy subclass
 * that overrides those methods takes over every read and write.
 */
package app.dorlatro;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Versicle
    extends RealmObject
    implements io.realm.app_dorlatro_VersicleRealmProxyInterface
{

    /**
     * All three strings are null on a new unmanaged instance until their setters run; label and
     * title are stored separately, with no link checked between them.
     */
    private String content;
    private int id;
    private String label;
    private String title;

    public Versicle() {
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

    public String getLabel() {
        return this.realmGet$label();
    }

    public String getTitle() {
        return this.realmGet$title();
    }

    public void setContent(final String content) {
        this.realmSet$content(content);
    }

    public void setId(final int id) {
        this.realmSet$id(id);
    }

    public void setLabel(final String label) {
        this.realmSet$label(label);
    }

    public void setTitle(final String title) {
        this.realmSet$title(title);
    }

    /**
     * Returns the field as set, so getContent yields null for an instance whose content was never
     * assigned.
     */
    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$content(final String content) {
        this.content = content;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(final String label) {
        this.label = label;
    }

    /**
     * Last writer in the class; like the others it assigns without validation, so setTitle accepts
     * null or empty.
     */
    @Override
    public void realmSet$title(final String title) {
        this.title = title;
    }
}
