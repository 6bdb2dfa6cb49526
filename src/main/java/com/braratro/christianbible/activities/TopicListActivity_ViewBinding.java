/*
 * Connects TopicListActivity to its layout. The constructor looks up the translation button, the
 * pager, the tab layout and the close icon under a root view, stores them in the activity's
 * fields, and routes clicks to onSelectTranslation and onClose through debounced listeners; unbind
 * reverses all of that, once.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.views.BottomArrowButton;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  private View translationSelectView;

  private View closeView;

  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks the id; the same view then
    // serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btnTranslationSelect, "field 'mTranslationSelectButton' and method 'onSelectTranslation'");
    target.mTranslationSelectButton = Utils.castView(view, R.id.btnTranslationSelect, "field 'mTranslationSelectButton'", BottomArrowButton.class);
    translationSelectView = view;
    // The debouncing listener drops repeated taps in quick succession, so one burst of taps can't
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTranslation();
      }
    });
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
    TopicListActivity target = this.target;
    // Clearing target on the first call is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTranslationSelectButton = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    translationSelectView.setOnClickListener(null);
    translationSelectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
