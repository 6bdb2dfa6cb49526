/*
 * Fills the supplement screen's six view fields from a root view and sends close-button clicks to
 * the activity's onClose. unbind clears the fields and that listener. Only the close button gets a
 * listener, so only its view is stored here. unbind may run once; after it, target is null and
 * another call throws.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.views.NoSwipeViewPager;

public class BibleSupplementActivity_ViewBinding implements Unbinder {
    private BibleSupplementActivity target;

    /**
     * Held only so unbind can remove the close listener.
     */
    private View closeButtonView;

    public BibleSupplementActivity_ViewBinding(BibleSupplementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type, so a layout
     * mismatch shows up at bind time instead of as a null field.
     */
    public BibleSupplementActivity_ViewBinding(final BibleSupplementActivity target, View source) {
        this.target = target;

        View view;
        target.mContentsContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'mContentsContainer'", ConstraintLayout.class);
        target.mToolbarContainer = Utils.findRequiredViewAsType(source, R.id.clToolbarItemContainer, "field 'mToolbarContainer'", ConstraintLayout.class);
        // Looked up once, then used both as the mCloseButton field and as the click source.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'mCloseButton' and method 'onClose'");
        target.mCloseButton = Utils.castView(view, R.id.ivClose, "field 'mCloseButton'", ImageView.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
        target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'mToolbarTitleTextView'", TextView.class);
        target.mNoSwipeViewPager = Utils.findRequiredViewAsType(source, R.id.noSwipeViewPager, "field 'mNoSwipeViewPager'", NoSwipeViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        BibleSupplementActivity target = this.target;
        // A second unbind fails here, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mContentsContainer = null;
        target.mToolbarContainer = null;
        target.mCloseButton = null;
        target.mToolbarTitleTextView = null;
        target.mNoSwipeViewPager = null;
        target.mTabLayout = null;

        // Removing the listener drops the anonymous class that captured the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
