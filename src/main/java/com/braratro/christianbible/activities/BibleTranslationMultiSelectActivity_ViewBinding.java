/*
 * Binds the pager and tab-strip fields of the two-translation picker. It also wires the close icon
 * and the apply button, which have no fields, to onClose and applyTranslation. The two clicked
 * views are kept only so unbind can detach their listeners. unbind nulls the fields and throws if
 * it is called again after a previous unbind.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;

public class BibleTranslationMultiSelectActivity_ViewBinding implements Unbinder {
    private BibleTranslationMultiSelectActivity target;

    private View closeButtonView;
    private View applyButtonView;

    public BibleTranslationMultiSelectActivity_ViewBinding(BibleTranslationMultiSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BibleTranslationMultiSelectActivity_ViewBinding(final BibleTranslationMultiSelectActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        // The close icon has no field on the activity, so this private reference is the only way
        // back to it.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
        // applyTranslation just calls onClose, so both buttons end the screen the same way.
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'applyTranslation'");
        applyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.applyTranslation();
            }
        });
    }

    @Override
    public void unbind() {
        BibleTranslationMultiSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

        // Removing both listeners drops the anonymous classes that captured the activity.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
    }
}
