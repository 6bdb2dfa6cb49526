/*
 * Binds HymnActivity's pager and title views, and sends clicks on the close and list icons to
 * onClose and onListButtonClick. The activity has no fields for the two icon views; they are kept
 * here only so unbind can remove their listeners. Every lookup is required, so a layout missing
 * any of these ids fails at bind time.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.PhotoViewPager;

public class HymnActivity_ViewBinding implements Unbinder {
  private HymnActivity target;

  private View viewClose;

  private View viewList;

  @UiThread
  public HymnActivity_ViewBinding(HymnActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HymnActivity_ViewBinding(final HymnActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", PhotoViewPager.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivList, "method 'onListButtonClick'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HymnActivity target = this.target;
    // A null target means unbind has already run; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitleTextView = null;

    // Removing the listeners stops the icon views from keeping a reference back to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewList.setOnClickListener(null);
    viewList = null;
  }
}
