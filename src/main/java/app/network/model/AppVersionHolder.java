/*
 * Realm object that wraps one AppVersion in its app field, which getApp reads and setApp replaces.
 */
package app.network.model;

import io.realm.RealmObject;

public class AppVersionHolder extends RealmObject {
    public AppVersion getApp() {
        return app;
    }

    public void setApp(AppVersion version) {
        app = version;
    }

    private AppVersion app;
}
