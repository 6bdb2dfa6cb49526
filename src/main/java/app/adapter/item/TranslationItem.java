/*
 * Describes one translation as a list row. Its id, name and owner are fixed at construction, and
 * three state flags are changed through setters.
 */
package app.adapter.item;

public class TranslationItem implements ListItem {

    private int translationId;
    private String translationName;
    private String translationOwner;

    /**
     * All three flags start false, because they are plain booleans that the constructor does not
     * set. A row is marked only by calling setExist, setSelected or setNoSelectItem.
     */
    private boolean exist;
    private boolean selected;
    private boolean noSelectItem;

    /**
     * The name and owner are stored as given, with no check, so null values pass straight through
     * to the getters.
     */
    public TranslationItem(int translationId, String translationName, String translationOwner) {
        this.translationId = translationId;
        this.translationName = translationName;
        this.translationOwner = translationOwner;
    }

    public int getTranslationId() {
        return translationId;
    }

    public String getTranslationName() {
        return translationName;
    }

    public String getTranslationOwner() {
        return translationOwner;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isNoSelectItem() {
        return noSelectItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setNoSelectItem(boolean noSelectItem) {
        this.noSelectItem = noSelectItem;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return BIBLE_TRANSLATION;
    }
}
