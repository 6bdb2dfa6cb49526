/*
 * Generated ButterKnife binding for BibleTabFragment: the constructor finds the pager, tab layout
 * and pick button in the inflated view, stores them in the fragment's fields and sends pick clicks
 * to onPick; unbind clears those fields and detaches the click listener.
 */
package com.braratro.christianbible.fragments.bible;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.views.NoSwipeViewPager;

public class BibleTabFragment_ViewBinding implements Unbinder {
  private BibleTabFragment target;

  private View fabPickView;

  public BibleTabFragment_ViewBinding(BibleTabFragment target, View source) {
    this.target = target;

    // A required view missing from the layout throws, with a message naming the field.
    target.mNoSwipeViewPager = Utils.findRequiredViewAsType(source, R.id.noSwipeViewPager, "field 'mNoSwipeViewPager'", NoSwipeViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabPick, "field 'mFabPick' and method 'onPick'");
    target.mFabPick = Utils.castView(view, R.id.fabPick, "field 'mFabPick'", FloatingActionButton.class);
    fabPickView = view;
    // The debouncing listener drops repeated clicks made before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPick();
      }
    });
  }

  @Override
  public void unbind() {
    BibleTabFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoSwipeViewPager = null;
    target.mTabLayout = null;
    target.mFabPick = null;

    fabPickView.setOnClickListener(null);
    fabPickView = null;
  }
}
