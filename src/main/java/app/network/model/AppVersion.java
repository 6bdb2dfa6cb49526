/*
 * Realm-persisted record of a version string and build number, plus a minimum version string and
 * minimum build. Its getters and setters drop the underscores used in the stored field names.
 */
package app.network.model;

import io.realm.RealmObject;

public class AppVersion extends RealmObject {
    private String app_ver;
    private String min_app_ver;
    private int build;
    private int min_build;

    public String getAppVer() {
        return app_ver;
    }

    public int getBuild() {
        return build;
    }

    public String getMinAppVer() {
        return min_app_ver;
    }

    public int getMinBuild() {
        return min_build;
    }

    public void setAppVer(String ver) {
        app_ver = ver;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setMinAppVer(String ver) {
        min_app_ver = ver;
    }

    public void setMinBuild(int build) {
        min_build = build;
    }
}
