/*
 * Describes one hymn as a Realm object: an id, a label, a title, the content text and a url
 * string. HymnBook keeps these in its list. Each public accessor calls the matching realmGet$ or
 * realmSet$ method from the proxy interface, which holds the only reads and writes of the fields
 * and can be overridden by a proxy subclass.
 */
package app.obvanix;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Hymn
    extends RealmObject
    implements io.realm.app_obvanix_HymnRealmProxyInterface
{
   
    private String content;
    private int id;
    private String label;
    private String title;
    /**
     * Kept as a plain String; nothing here parses or validates it, so a malformed address is
     * stored unchanged.
     */
    private String url;

    public Hymn() {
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

    public String getUrl() {
        return this.realmGet$url();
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

    public void setUrl(final String url) {
        this.realmSet$url(url);
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    /**
     * Defaults to 0 on a new unmanaged instance; no uniqueness is enforced across hymns.
     */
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
    public String realmGet$url() {
        return this.url;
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

    @Override
    public void realmSet$title(final String title) {
        this.title = title;
    }

    /**
     * Last accessor pair; on an unmanaged instance setUrl(null) simply clears the field and getUrl
     * then returns null.
     */
    @Override
    public void realmSet$url(final String url) {
        this.url = url;
    }
}
