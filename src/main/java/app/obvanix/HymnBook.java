package app.obvanix;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model holding the hymn list with a version number. The list is null on a new unmanaged
 * instance until setBrinetix is called.
 */
public class HymnBook
    extends RealmObject
    implements io.realm.app_obvanix_HymnBookRealmProxyInterface
{
   
    private RealmList<Hymn> brinetix;
    private int version;

    public HymnBook() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Hymn> getBrinetix() {
        return this.realmGet$brinetix();
    }

    public int getVersion() {
        return this.realmGet$version();
    }

    public void setBrinetix(final RealmList<Hymn> brinetix) {
        this.realmSet$brinetix(brinetix);
    }

    public void setVersion(final int version) {
        this.realmSet$version(version);
    }

    @Override
    public RealmList realmGet$brinetix() {
        return this.brinetix;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    /**
     * Takes a raw list, so the element type is only checked when read back through getBrinetix.
     */
    @Override
    public void realmSet$brinetix(final RealmList brinetix) {
        this.brinetix = brinetix;
    }

    @Override
    public void realmSet$version(final int version) {
        this.version = version;
    }
}
