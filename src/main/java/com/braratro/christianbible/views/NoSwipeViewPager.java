/*
 * A ViewPager that the user cannot swipe. It never intercepts touches from its pages, and its own
 * onTouchEvent returns false without reaching ViewPager's drag handling, so page changes come only
 * from setCurrentItem calls.
 */
package com.braratro.christianbible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {
    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form jumps without animation; use the two-argument form to scroll
        // smoothly.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        super.performClick();

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        performClick();
        return false;
    }
}
