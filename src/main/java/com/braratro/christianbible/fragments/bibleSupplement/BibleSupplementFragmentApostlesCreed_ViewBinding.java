/*
 * Connects the creed fragment's view fields for ButterKnife: the constructor finds mViewPager and
 * mTabLayout in the inflated view by id and expected type, and unbind sets both back to null so
 * the fragment holds no destroyed views.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;

public class BibleSupplementFragmentApostlesCreed_ViewBinding implements Unbinder {
  private BibleSupplementFragmentApostlesCreed target;

  public BibleSupplementFragmentApostlesCreed_ViewBinding(BibleSupplementFragmentApostlesCreed target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BibleSupplementFragmentApostlesCreed target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
