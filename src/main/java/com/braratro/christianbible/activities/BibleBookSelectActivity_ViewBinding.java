/*
 * Assigns the pager and the tab layout into BibleBookSelectActivity and wires the close icon to
 * onClose. unbind clears both fields and the listener, and it throws if it is called twice.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;

public class BibleBookSelectActivity_ViewBinding implements Unbinder {
  private BibleBookSelectActivity target;

  private View closeView;

  public BibleBookSelectActivity_ViewBinding(BibleBookSelectActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BibleBookSelectActivity_ViewBinding(final BibleBookSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    BibleBookSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops its hold on the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
