/*
 * Shows the follow-up to a survey score: a score of 3 or less gets a feedback prompt, and a higher
 * score gets a review prompt. applyScoreState reads the score from the launching intent, then sets
 * the texts and the aboveThreshold flag that the action button reads later. Tapping the button
 * logs an event, marks the research as complete, and opens either the store listing or a feedback
 * page.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.analytics.EventLogger;
import app.util.ResearchPreferences;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

public class ResearchReviewActivity extends BaseThemedActivity {
  @BindView(R.id.tvResearchReply)
  TextView mResearchReplyTextView;

  @BindView(R.id.tvRewardReview)
  TextView mRewardReviewTextView;

  @BindView(R.id.btnReviewOrResearch)
  Button mMoveReviewOrResearchButton;

  /**
   * Set only by applyScoreState; it stays false when the intent carried no extras.
   */
  private boolean aboveThreshold;

  private void applyScoreState() {
    // With no extras there is no score to show, so the screen closes at once.
    if (getIntent() == null || getIntent().getExtras() == null) {
      onBackButtonClick();
    } else {
      // A missing key yields 0, which takes the under-threshold branch. For example, 3 gives the
      // feedback prompt and 4 gives the review prompt.
      int score = getIntent().getExtras().getInt("RESEARCH_SCORE");
      if (score <= 3) {
        showUnderThreshold();
        aboveThreshold = false;
      } else {
        showOverThreshold();
        aboveThreshold = true;
      }
    }
  }

  private void showOverThreshold() {
    mResearchReplyTextView.setText(R.string.research_reply_3_over);
    mRewardReviewTextView.setVisibility(View.INVISIBLE);
    mMoveReviewOrResearchButton.setText(R.string.send_review);
  }

  private void showUnderThreshold() {
    mResearchReplyTextView.setText(R.string.research_reply_3_under);
    mRewardReviewTextView.setVisibility(View.VISIBLE);
    mMoveReviewOrResearchButton.setText(R.string.send_feedback);
  }

  @OnClick
  void onBackButtonClick() {
    finish();
    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
  }

  @Override
  public void onBackPressed() {
    onBackButtonClick();
  }

  @OnClick
  void onClickReviewOrResearchButton() {
    new EventLogger(getContext()).setResearchReviewClickLogEvent();
    ResearchPreferences.setCompleteResearchQuest(getContext(), "IS_COMPLETE_RESEARCH");

    if (aboveThreshold) {
      final String appPackageName = getPackageName();
      // The market URI needs an installed store app to handle it. When none exists, startActivity
      // throws and the web page for the same listing opens instead.
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
      } catch (android.content.ActivityNotFoundException anfe) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
      }
    } else {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://bit.ly/2K14Nzf")));
    }
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_research_review);
    ButterKnife.bind(this);
    applyScoreState();
    new EventLogger(getContext()).setEnterResearchReviewPageLogEvent();
  }
}
