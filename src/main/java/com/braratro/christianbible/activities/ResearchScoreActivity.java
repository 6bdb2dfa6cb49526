/*
 * Lets the user pick a survey score from 1 to 5 and submit it. Clicking a score box checks only
 * that box and stores its number in selectedScore. Save logs the score and starts
 * ResearchReviewActivity with it under "RESEARCH_SCORE", or shows a hint if no score was chosen.
 * The chosen number survives recreation through the saved instance state.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.analytics.EventLogger;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

import java.util.List;

public class ResearchScoreActivity extends BaseThemedActivity {
  @BindViews({R.id.cvScore5, R.id.cvScore4, R.id.cvScore3, R.id.cvScore2, R.id.cvScore1})
  List<AppCompatCheckBox> mCheckBoxes;

  /**
   * 0 means nothing has been picked yet; otherwise the value is 1 to 5, matching the box clicked
   * last.
   */
  private int selectedScore;

  /**
   * Unchecks every box except the one matching id, so the boxes act as a single-choice group. For
   * example, clicking cvScore4 leaves only that box checked.
   */
  private void highlightCheckBox(int id) {
    for (CheckBox checkBox : mCheckBoxes) {
      if (checkBox.getId() == id) {
        checkBox.setChecked(true);
      } else {
        checkBox.setChecked(false);
      }
    }
  }

  private void setupViews() {

  }

  @Override
  public void onBackPressed() {
    onClose();
  }

  @OnClick
  void onClickSaveScoreButton() {
    // A zero score blocks saving, because ResearchReviewActivity would read it as under the
    // threshold.
    if (selectedScore != 0) {
      new EventLogger(getContext()).setResearchScoreLogEvent(String.valueOf(selectedScore));
      Intent intent = new Intent(getContext(), ResearchReviewActivity.class);
      intent.putExtra("RESEARCH_SCORE", selectedScore);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    } else {
      Toast.makeText(this, getString(R.string.explain_select_score), Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick
  void onClickScoreButton(View v) {
    switch (v.getId()) {
      case R.id.cvScore1:
        highlightCheckBox(R.id.cvScore1);
        selectedScore = 1;
        break;
      case R.id.cvScore2:
        highlightCheckBox(R.id.cvScore2);
        selectedScore = 2;
        break;
      case R.id.cvScore3:
        highlightCheckBox(R.id.cvScore3);
        selectedScore = 3;
        break;
      case R.id.cvScore4:
        highlightCheckBox(R.id.cvScore4);
        selectedScore = 4;
        break;
      case R.id.cvScore5:
        highlightCheckBox(R.id.cvScore5);
        selectedScore = 5;
        break;
    }
  }

  @OnClick
  void onClose() {
    finish();
    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("selectedScore", selectedScore);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_research_score);
    ButterKnife.bind(this);
    setupViews();
    // With no saved state the field keeps its default of 0, so nothing counts as picked.
    if (savedInstanceState != null) selectedScore = savedInstanceState.getInt("selectedScore");

    new EventLogger(getContext()).setEnterResearchScorePageLogEvent();
  }
}
