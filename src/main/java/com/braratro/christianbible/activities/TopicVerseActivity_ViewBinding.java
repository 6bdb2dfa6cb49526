/*
 * Connects TopicVerseActivity to its layout. It finds the translation button, the pager, the title
 * text and the back icon under a root view, assigns them to the activity's fields, and sends
 * clicks to onSelectTranslation and onClose through debounced listeners; unbind undoes this, once.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.BottomArrowButton;

public class TopicVerseActivity_ViewBinding implements Unbinder {
  private TopicVerseActivity target;

  private View selectTranslationView;

  private View closeView;

  public TopicVerseActivity_ViewBinding(TopicVerseActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TopicVerseActivity_ViewBinding(final TopicVerseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, and the cast fails if the
    // view is not a BottomArrowButton.
    view = Utils.findRequiredView(source, R.id.btnTranslationSelect, "field 'mTranslationSelectButton' and method 'onSelectTranslation'");
    target.mTranslationSelectButton = Utils.castView(view, R.id.btnTranslationSelect, "field 'mTranslationSelectButton'", BottomArrowButton.class);
    selectTranslationView = view;
    // Registered whatever the button's visibility is; the activity later sets the button to GONE,
    // which stops taps but leaves this listener in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTranslation();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTextView'", TextView.class);
    // The back icon is bound to onClose, the same method the activity's back key uses.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClose'");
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
    TopicVerseActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTranslationSelectButton = null;
    target.mViewPager = null;
    target.mTitleTextView = null;

    // Removing the listeners drops the views' references to the activity.
    selectTranslationView.setOnClickListener(null);
    selectTranslationView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
