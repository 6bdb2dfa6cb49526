/*
 * Connects BiblePagerFragment's annotated fields and click handlers to its inflated layout. The
 * constructor looks up the required views by id, fills the fragment's view fields and attaches
 * click listeners to the save, close and copy views. Each listener calls saveHighlight,
 * hideHighlightMenu or copyToClipBoard. unbind reverses all of this and may run only once.
 */
package com.braratro.christianbible.fragments.bible;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

/**
 * The views are kept so that unbind can remove their listeners.
 */
public class BiblePagerFragment_ViewBinding implements Unbinder {
    private BiblePagerFragment target;

    private View viewSaveHighlight;

    private View viewCloseHighlightMenu;

    private View viewCopyToClipBoard;

    public BiblePagerFragment_ViewBinding(final BiblePagerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is absent or of another type, so the layout
        // must contain all three views.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mHighlightMenu = Utils.findRequiredViewAsType(source, R.id.rlHighlightMenu, "field 'mHighlightMenu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSaveHighlight, "field 'mSaveHighlightButton' and method 'saveHighlight'");
        target.mSaveHighlightButton = Utils.castView(view, R.id.tvSaveHighlight, "field 'mSaveHighlightButton'", TextView.class);
        viewSaveHighlight = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap saves only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveHighlight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCloseHighlightMenu, "method 'hideHighlightMenu'");
        viewCloseHighlightMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideHighlightMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCopyToClipBoard, "method 'copyToClipBoard'");
        viewCopyToClipBoard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyToClipBoard();
            }
        });
    }

    @Override
    public void unbind() {
        BiblePagerFragment target = this.target;
        // Clearing target first makes a second unbind throw, and it stops the listeners from
        // reaching the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mHighlightMenu = null;
        target.mSaveHighlightButton = null;

        viewSaveHighlight.setOnClickListener(null);
        viewSaveHighlight = null;
        viewCloseHighlightMenu.setOnClickListener(null);
        viewCloseHighlightMenu = null;
        viewCopyToClipBoard.setOnClickListener(null);
        viewCopyToClipBoard = null;
    }
}
