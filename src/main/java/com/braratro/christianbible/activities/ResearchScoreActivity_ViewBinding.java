/*
 * Binds the close view, the save view and five score views of a ResearchScoreActivity, plus the
 * list of score check boxes that keeps one box checked. Close goes to onClose and save goes to
 * onClickSaveScoreButton. All five score views share onClickScoreButton, which receives the
 * clicked view and tells them apart by id. Each clicked view is kept in its own field only so that
 * unbind can detach its listener; unbind also drops the check-box list.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class ResearchScoreActivity_ViewBinding implements Unbinder {
  private ResearchScoreActivity target;

  private View closeView;

  private View saveView;

  private View score5View;

  private View score4View;

  private View score3View;

  private View score2View;

  private View score1View;

  public ResearchScoreActivity_ViewBinding(ResearchScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchScoreActivity_ViewBinding(final ResearchScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if its id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSaveScoreButton'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveScoreButton();
      }
    });
    // The clicked view v is passed through so that onClickScoreButton can switch on its id.
    view = Utils.findRequiredView(source, R.id.cvScore5, "method 'onClickScoreButton'");
    score5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScoreButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvScore4, "method 'onClickScoreButton'");
    score4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScoreButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvScore3, "method 'onClickScoreButton'");
    score3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScoreButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvScore2, "method 'onClickScoreButton'");
    score2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScoreButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvScore1, "method 'onClickScoreButton'");
    score1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScoreButton(v);
      }
    });
    // The same five score views are looked up again as AppCompatCheckBox, in order from 5 down to
    // 1. Each lookup is required, so listFilteringNull keeps all five entries, and a view of
    // another type throws here.
    target.mCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cvScore5, "field 'mCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cvScore4, "field 'mCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cvScore3, "field 'mCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cvScore2, "field 'mCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cvScore1, "field 'mCheckBoxes'", AppCompatCheckBox.class));
  }

  @Override
  public void unbind() {
    ResearchScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the list is cleared, highlightCheckBox can no longer reach the boxes, so it must not
    // run after unbind.
    target.mCheckBoxes = null;

    // Each listener is removed before its field is cleared, because that field is the only handle
    // kept on the view.
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    score5View.setOnClickListener(null);
    score5View = null;
    score4View.setOnClickListener(null);
    score4View = null;
    score3View.setOnClickListener(null);
    score3View = null;
    score2View.setOnClickListener(null);
    score2View = null;
    score1View.setOnClickListener(null);
    score1View = null;
  }
}
