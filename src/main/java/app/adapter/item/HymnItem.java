/*
 * Holds a hymn list row. The hymn's id, a number label and its title are copied at construction.
 * Unlike the items backed by settings, the font name, font size level and line spacing level are
 * fixed values supplied by the caller.
 */
package app.adapter.item;

import app.obvanix.Hymn;

public class HymnItem implements ListItem {
    private int hymnId;
    private String number;
    private String title;

    private int fontSizeLevel;
    private String fontName;
    private int lineSpacingLevel;

    public HymnItem(Hymn hymn, int fontSizeLevel, String fontName, int lineSpacingLevel) {
        hymnId = hymn.getId();
        // A fixed suffix string is appended to the hymn's label to form the displayed number.
        number = hymn.getLabel() + "장";
        title = hymn.getTitle();

        this.fontSizeLevel = fontSizeLevel;
        this.fontName = fontName;
        this.lineSpacingLevel = lineSpacingLevel;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public int getHymnId() {
        return hymnId;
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

    @Override
    public int getItemType() {
        return HYMN_CONTENTS;
    }

}
