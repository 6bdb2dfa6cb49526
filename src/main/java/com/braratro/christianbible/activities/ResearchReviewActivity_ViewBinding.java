/*
 * Binds the reply text, reward text and action button of a ResearchReviewActivity, and routes
 * clicks on that button and on the close view to the activity's handlers. The constructor must
 * finish before applyScoreState runs, because that method sets text on these fields right after
 * binding. unbind nulls the fields and detaches both listeners.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class ResearchReviewActivity_ViewBinding implements Unbinder {
  private ResearchReviewActivity target;

  private View reviewOrResearchView;

  private View closeView;

  public ResearchReviewActivity_ViewBinding(ResearchReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchReviewActivity_ViewBinding(final ResearchReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mResearchReplyTextView = Utils.findRequiredViewAsType(source, R.id.tvResearchReply, "field 'mResearchReplyTextView'", TextView.class);
    target.mRewardReviewTextView = Utils.findRequiredViewAsType(source, R.id.tvRewardReview, "field 'mRewardReviewTextView'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast to Button;
    // castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.btnReviewOrResearch, "field 'mMoveReviewOrResearchButton' and method 'onClickReviewOrResearchButton'");
    target.mMoveReviewOrResearchButton = Utils.castView(view, R.id.btnReviewOrResearch, "field 'mMoveReviewOrResearchButton'", Button.class);
    reviewOrResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReviewOrResearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onBackButtonClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResearchReviewActivity target = this.target;
    // Calling unbind twice throws here instead of reaching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResearchReplyTextView = null;
    target.mRewardReviewTextView = null;
    target.mMoveReviewOrResearchButton = null;

    reviewOrResearchView.setOnClickListener(null);
    reviewOrResearchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
