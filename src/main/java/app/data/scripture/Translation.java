/*
 * Realm model at the root of the scripture tree, holding a translation's id, code, name and
 * version plus a RealmList of its Book rows.
 */
package app.data.scripture;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Translation extends RealmObject {

    private int id;
    private String code;
    private String name;
    private RealmList<Book> books;
    /**
     * Held as long, the same type as the version parsed for each catalog entry in TranslationInfo.
     */
    private long version;

    /**
     * No-argument constructor required by Realm.
     */
    public Translation() {
    }

    public RealmList<Book> getBooks() {
        return books;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    public void setBooks(RealmList<Book> books) {
        this.books = books;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
