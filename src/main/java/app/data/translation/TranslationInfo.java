/*
 * Value holder for one catalog entry that TranslationCatalog builds from resource arrays; fields
 * are set only by the constructor and then read through getters.
 */
package app.data.translation;

public class TranslationInfo {

    private int id;
    private String code;
    private String name;
    private String owner;
    private String jsonFileName;
    private long version;
    /**
     * Drawable resource id from the image array; like the other two resource ids, it is 0 when
     * that array item is not a resource reference.
     */
    private int drawableResId;
    private int copyrightResId;
    private int descriptionResId;

    public TranslationInfo(int id, String code, String name, String owner,
                           String jsonFileName, long version, int drawableResId,
                           int descriptionResId, int copyrightResId) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.owner = owner;
        this.jsonFileName = jsonFileName;
        this.version = version;
        this.drawableResId = drawableResId;
        this.descriptionResId = descriptionResId;
        this.copyrightResId = copyrightResId;
    }

    public String getCode() {
        return code;
    }

    public int getCopyrightResId() {
        return copyrightResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getId() {
        return id;
    }

    public String getJsonFileName() {
        return jsonFileName;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public long getVersion() {
        return version;
    }
}
