/*
 * Stores one past search as a Realm object: the search text and the date it was registered.
 * getText and getRegisterDate read through the realmGet$ accessors, which a proxy subclass may
 * override, so the fields are reached only via those accessors.
 */
package app.data.bible;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class SearchHistory
    extends RealmObject
    implements io.realm.app_data_bible_SearchHistoryRealmProxyInterface
{
   
    private Date registerDate;
    /**
     * Null on a new unmanaged instance; setText stores whatever string it is given, including null
     * or empty, with no trimming.
     */
    private String text;

    public SearchHistory() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getRegisterDate() {
        return this.realmGet$register_date();
    }

    public String getText() {
        return this.realmGet$text();
    }

    public void setRegisterDate(final Date registerDate) {
        this.realmSet$register_date(registerDate);
    }

    public void setText(final String text) {
        this.realmSet$text(text);
    }

    @Override
    public Date realmGet$register_date() {
        return this.registerDate;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public void realmSet$register_date(final Date registerDate) {
        this.registerDate = registerDate;
    }

    @Override
    public void realmSet$text(final String text) {
        this.text = text;
    }
}
