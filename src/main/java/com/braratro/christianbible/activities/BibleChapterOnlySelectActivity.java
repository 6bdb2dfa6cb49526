/*
 * A chapter picker for which isCloseMode returns true. All chapter-list behaviour lives in
 * BaseBibleChapterSelectActivity.
 */
package com.braratro.christianbible.activities;

import com.braratro.christianbible.activities.base.BaseBibleChapterSelectActivity;

/**
 * Chapter list of the current book, opened from the toolbar; its button closes the screen.
 */
public class BibleChapterOnlySelectActivity extends BaseBibleChapterSelectActivity {

    @Override
    protected boolean isCloseMode() {
        return true;
    }
}
