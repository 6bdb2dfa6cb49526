/*
 * Shows a dimmed, dialog-like prompt asking whether to take part in a survey. Choosing yes opens
 * ResearchScoreActivity and closes this screen. Choosing no, or pressing back, just closes it with
 * a fade.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.data.bible.AppSettings;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

public class ResearchDialogActivity extends BaseThemedActivity {
  @Override
  protected void applyTheme(AppSettings appSettings) {
    setTheme(R.style.ChristianBibleTheme_NoActionBar);
  }

  @Override
  public void onBackPressed() {
    onClose();
  }

  @OnClick
  void onClose() {
    finish();
    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    // dimAmount 0.8 darkens whatever lies behind this window; it takes effect only because
    // FLAG_DIM_BEHIND is set.
    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    params.dimAmount = 0.8f;
    getWindow().setAttributes(params);

    setContentView(R.layout.activity_research_dialog);
    ButterKnife.bind(this);
  }

  @OnClick
  void startResearch() {
    startActivity(new Intent(getContext(), ResearchScoreActivity.class));
    // Finishing here keeps the prompt off the back stack, so pressing back on the score screen
    // does not return to it.
    finish();
    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_fade_out);
  }
}
