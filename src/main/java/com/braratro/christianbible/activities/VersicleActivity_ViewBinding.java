/*
 * Connects VersicleActivity to its layout. It assigns the pager and title fields from a root view
 * and sends clicks on the close and list icons to onClose and onListButtonClick through debounced
 * listeners; unbind undoes this, once.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class VersicleActivity_ViewBinding implements Unbinder {
  private VersicleActivity target;

  private View closeView;

  private View listView;

  public VersicleActivity_ViewBinding(VersicleActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VersicleActivity_ViewBinding(final VersicleActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // The same local view variable is reused for the second icon, and listView keeps that icon for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivList, "method 'onListButtonClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    VersicleActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;

    // Clearing both listeners stops the icons from holding the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
