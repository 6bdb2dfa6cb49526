/*
 * Connects the yes and no buttons of a ResearchDialogActivity to its startResearch and onClose
 * methods. Each clicked view is held so that unbind can later detach its listener. No fields of
 * the activity are set; only click handling is bound.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class ResearchDialogActivity_ViewBinding implements Unbinder {
  private ResearchDialogActivity target;

  private View yesButtonView;

  private View noButtonView;

  public ResearchDialogActivity_ViewBinding(ResearchDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchDialogActivity_ViewBinding(final ResearchDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // instead of on click.
    view = Utils.findRequiredView(source, R.id.tvYesButton, "method 'startResearch'");
    yesButtonView = view;
    // The debouncing listener drops repeat taps that arrive before the first tap is handled, so
    // one quick double tap does not start the score screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startResearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoButton, "method 'onClose'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    ResearchDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
