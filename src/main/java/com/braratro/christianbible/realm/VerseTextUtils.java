/*
 * Strips a prefix from verse text, keeping only what follows the last "__".
 */
package com.braratro.christianbible.realm;

public class VerseTextUtils {
    public static String convertVerseContents(String verseContent) {

        if(verseContent == null) return null;

        final String verseDivider = "__";
        // For example, "3__a__Text" gives "Text".
        int dividerAt = verseContent.lastIndexOf(verseDivider);

        return verseContent.substring(dividerAt + 2, verseContent.length());
    }
}
