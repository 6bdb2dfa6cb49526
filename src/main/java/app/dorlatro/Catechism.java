/*
 * Bundles four text collections, creeds, Lord's prayers, ten commandments and versicles, with a
 * version number in one Realm object. The typed public getters and setters forward to raw-typed
 * realmGet$/realmSet$ accessors from the proxy interface. A proxy subclass can override those
 * accessors, so every access to the lists passes through them rather than through the fields.
 */
package app.dorlatro;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Catechism
    extends RealmObject
    implements io.realm.app_dorlatro_CatechismRealmProxyInterface
{
    
    /**
     * Each list field is null on a new unmanaged instance until its setter runs, so
     * getApostlesCreeds and the other list getters can return null.
     */
    private RealmList<Creed> apostlesCreeds;
    private RealmList<LordsPrayer> lordsPrayers;
    private RealmList<TenCommandment> tenCommandments;
    private RealmList<Versicle> versicles;
    /**
     * Starts at 0; nothing here compares or increments it, so any int given to setVersion is
     * stored unchanged.
     */
    private int version;

    public Catechism() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Creed> getApostlesCreeds() {
        return this.realmGet$apostles_creeds();
    }

    public RealmList<LordsPrayer> getLordsPrayers() {
        return this.realmGet$lords_prayers();
    }

    public RealmList<TenCommandment> getTenCommandments() {
        return this.realmGet$ten_commandments();
    }

    public RealmList<Versicle> getVersicles() {
        return this.realmGet$versicles();
    }

    public int getVersion() {
        return this.realmGet$version();
    }

    public void setApostlesCreeds(final RealmList<Creed> apostlesCreeds) {
        this.realmSet$apostles_creeds(apostlesCreeds);
    }

    public void setLordsPrayers(final RealmList<LordsPrayer> lordsPrayers) {
        this.realmSet$lords_prayers(lordsPrayers);
    }

    public void setTenCommandments(final RealmList<TenCommandment> tenCommandments) {
        this.realmSet$ten_commandments(tenCommandments);
    }

    public void setVersicles(final RealmList<Versicle> versicles) {
        this.realmSet$versicles(versicles);
    }

    public void setVersion(final int version) {
        this.realmSet$version(version);
    }

    /**
     * Returns a raw RealmList; getApostlesCreeds hands it back as RealmList of Creed without any
     * element check.
     */
    @Override
    public RealmList realmGet$apostles_creeds() {
        return this.apostlesCreeds;
    }

    @Override
    public RealmList realmGet$lords_prayers() {
        return this.lordsPrayers;
    }

    @Override
    public RealmList realmGet$ten_commandments() {
        return this.tenCommandments;
    }

    @Override
    public RealmList realmGet$versicles() {
        return this.versicles;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    /**
     * This setter and the three list setters below take a raw RealmList, so the element type is
     * not checked when stored, only when an element is read through the typed getter.
     */
    @Override
    public void realmSet$apostles_creeds(final RealmList apostlesCreeds) {
        this.apostlesCreeds = apostlesCreeds;
    }

    @Override
    public void realmSet$lords_prayers(final RealmList lordsPrayers) {
        this.lordsPrayers = lordsPrayers;
    }

    @Override
    public void realmSet$ten_commandments(final RealmList tenCommandments) {
        this.tenCommandments = tenCommandments;
    }

    @Override
    public void realmSet$versicles(final RealmList versicles) {
        this.versicles = versicles;
    }

    @Override
    public void realmSet$version(final int version) {
        this.version = version;
    }
}
