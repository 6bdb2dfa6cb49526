/*
 * Connects the commandments fragment's view fields for ButterKnife: the constructor finds
 * mViewPager and mTabLayout in the inflated view by id and type, and unbind clears both so the
 * fragment keeps no references to a destroyed view.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;

public class BibleSupplementFragmentTenCommandments_ViewBinding implements Unbinder {
  private BibleSupplementFragmentTenCommandments target;

  public BibleSupplementFragmentTenCommandments_ViewBinding(BibleSupplementFragmentTenCommandments target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BibleSupplementFragmentTenCommandments target = this.target;
    // A binding clears only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
