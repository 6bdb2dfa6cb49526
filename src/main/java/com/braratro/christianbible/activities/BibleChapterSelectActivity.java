/*
 * The same chapter picker with isCloseMode false. How that flag is used is left to
 * BaseBibleChapterSelectActivity.
 */
package com.braratro.christianbible.activities;

import com.braratro.christianbible.activities.base.BaseBibleChapterSelectActivity;

/**
 * Chapter list opened from BibleBookSelectActivity; its back button returns to the book list.
 */
public class BibleChapterSelectActivity extends BaseBibleChapterSelectActivity {

    @Override
    protected boolean isCloseMode() {
        return false;
    }
}
