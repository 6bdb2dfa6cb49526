/*
 * Tracks progress of a research prompt in one private SharedPreferences file that all four methods
 * share. Its flags record tab selection, dialog display and completion, and two checks combine
 * them to decide whether to offer a drawer menu item or a dialog. cleanResearchQuest resets the
 * flags once per stored version, and setCompleteResearchQuest raises any single flag. A null
 * context makes every method do nothing or return false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ResearchPreferences {

    public static void cleanResearchQuest(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences(
                "RESEARCH_SP_NAME", Context.MODE_PRIVATE);

        // A missing version reads as 0, so the first run resets all flags; writing version 1 makes
        // later calls skip the reset.
        int sharedVersion = pref.getInt("RESEARCH_VERSION", 0);

        if (sharedVersion < 1) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("ENTER_BOOK_SELECT_PAGE", false);
            editor.putBoolean("ENTER_HIGHLIGHT_PAGE", false);
            editor.putBoolean("SELECT_TAB", false);
            editor.putBoolean("IS_ALREADY_SHOW_DIALOG", false);
            editor.putBoolean("IS_COMPLETE_RESEARCH", false);
            editor.putInt("RESEARCH_VERSION", 1);
            editor.apply();
        }
    }

    public static boolean enableDrawerResearchMenu(Context context) {
        if (context == null) {
            return false;
        }

        SharedPreferences pref = context.getSharedPreferences(
                "RESEARCH_SP_NAME", Context.MODE_PRIVATE);

        boolean tabOnSelected = pref.getBoolean("SELECT_TAB", false);
        boolean completeResearch = pref.getBoolean("IS_COMPLETE_RESEARCH", false);

        return tabOnSelected && !completeResearch;
    }

    public static boolean enableShowResearchDialog(Context context) {
        if (context == null) {
            return false;
        }

        SharedPreferences pref = context.getSharedPreferences(
                "RESEARCH_SP_NAME", Context.MODE_PRIVATE);

        boolean tabOnSelected = pref.getBoolean("SELECT_TAB", false);
        boolean completeResearch = pref.getBoolean("IS_COMPLETE_RESEARCH", false);
        boolean showDialog = pref.getBoolean("IS_ALREADY_SHOW_DIALOG", false);

        return tabOnSelected && !showDialog && !completeResearch;
    }

    public static void setCompleteResearchQuest(Context context, String key) {
        if (context == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("RESEARCH_SP_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Any key is accepted: passing SELECT_TAB turns on both checks until IS_COMPLETE_RESEARCH
        // is set, which turns both off.
        editor.putBoolean(key, true);
        editor.apply();
    }
}
