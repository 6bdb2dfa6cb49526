/*
 * Connects the prayer fragment's view fields for ButterKnife: the constructor finds mViewPager and
 * mTabLayout in the inflated view by id and type, and unbind sets both back to null so no
 * destroyed view stays referenced.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;

public class BibleSupplementFragmentLordsPrayer_ViewBinding implements Unbinder {
  private BibleSupplementFragmentLordsPrayer target;

  public BibleSupplementFragmentLordsPrayer_ViewBinding(BibleSupplementFragmentLordsPrayer target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BibleSupplementFragmentLordsPrayer target = this.target;
    // unbind works once per binding; calling it again throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
