/*
 * Holds a row for one versicle. At construction it copies the id, a numbered label, the title and
 * the content, along with the fixed font and spacing values the caller supplies.
 */
package app.adapter.item;

import app.dorlatro.Versicle;

public class SupplementVerseItem implements ListItem {
    private int versicleId;
    private String number;
    private String title;
    private String contents;

    private int fontSizeLevel;
    private String fontName;
    private int lineSpacingLevel;

    public SupplementVerseItem(Versicle versicle, int fontSizeLevel, String fontName, int lineSpacingLevel) {
        versicleId = versicle.getId();
        // A label of "12" is stored as "12.", the same numbering style VerseItem uses.
        number = versicle.getLabel() + ".";
        title = versicle.getTitle();
        // Unlike the verse-based items, this content is stored without passing through
        // convertVerseContents.
        contents = versicle.getContent();

        this.fontSizeLevel = fontSizeLevel;
        this.fontName = fontName;
        this.lineSpacingLevel = lineSpacingLevel;
    }

    public String getContents() {
        return contents;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public int getLineSpacingLevel() {
        return lineSpacingLevel;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public int getVersicleId() {
        return versicleId;
    }

    @Override
    public int getItemType() {
        return BIBLE_SUPPLEMENT_VERSICLE;
    }
}
