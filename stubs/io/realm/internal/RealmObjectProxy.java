// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric: the interface of
// generated managed proxies; the models only test for it, and no stand-in object implements it.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState(), which this stub leaves out.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
