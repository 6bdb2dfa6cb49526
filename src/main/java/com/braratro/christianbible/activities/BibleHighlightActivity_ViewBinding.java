/*
 * Connects BibleHighlightActivity's view fields and click handlers to its layout, and undoes that
 * in unbind. The constructor looks up each required view by id under the given root. It assigns
 * the translation button, pager, tab layout and empty-state layout, then sets three click
 * listeners: the translation button calls onSelectTranslation, and the close icon and move-to-body
 * button both call onClose. The clicked views are kept so that unbind can detach their listeners;
 * unbind works once, and a second call throws.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.views.BottomArrowButton;

public class BibleHighlightActivity_ViewBinding implements Unbinder {
  private BibleHighlightActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View translationSelectView;

  private View closeView;

  private View moveToBodyView;

  public BibleHighlightActivity_ViewBinding(BibleHighlightActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BibleHighlightActivity_ViewBinding(final BibleHighlightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btnTranslationSelect, "field 'mTranslationSelectButton' and method 'onSelectTranslation'");
    target.mTranslationSelectButton = Utils.castView(view, R.id.btnTranslationSelect, "field 'mTranslationSelectButton'", BottomArrowButton.class);
    translationSelectView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap opens the selection screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectTranslation();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mNoSavedDataLayout = Utils.findRequiredViewAsType(source, R.id.clNoSavedDataLayout, "field 'mNoSavedDataLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
    // A second view bound to the same onClose, so either control closes the screen.
    view = Utils.findRequiredView(source, R.id.btnMoveToBody, "method 'onClose'");
    moveToBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    BibleHighlightActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer refers to the views.
    target.mTranslationSelectButton = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mNoSavedDataLayout = null;

    translationSelectView.setOnClickListener(null);
    translationSelectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    moveToBodyView.setOnClickListener(null);
    moveToBodyView = null;
  }
}
