/*
 * Nested model for advertisement configuration: one AdLists object holds two lists, main and pick,
 * of AdItem entries. Constructors fill in empty lists and strings, so a fresh object has no null
 * field except AdItem.exp.
 */
package app.network.model;

import java.util.ArrayList;

public class AppConfig {
    public AdLists app;

    public class Expiry {
        public long _seconds;

        public Expiry() {
            this._seconds = 0L;
        }
    }

    public class AdItem {
        public Expiry exp;
        public boolean activated;
        public String id;
        public String name;
        public String img;
        public String url;

        public AdItem() {
            this.activated = false;
            this.id = "";
            this.name = "";
            this.img = "";
            this.url = "";
        }
    }

    public class AdLists {
        public ArrayList<AdItem> main;
        public ArrayList<AdItem> pick;

        public AdLists() {
            this.main = new ArrayList<>();
            this.pick = new ArrayList<>();
        }
    }

    public AppConfig() {
        this.app = new AdLists();
    }
}
