/*
 * Shows a countdown with a spinner and an optional ad image, then picks a random pickable topic
 * verse for the translation named in the intent and returns its chapter and verse ids. onCreate
 * starts the countdown before loading the ad, and the timer's finish callback does the pick and
 * closes the screen. onPause and onResume call the timer's pause and resume, and both onClose and
 * onDestroy cancel the timer.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.victor.loading.rotate.RotateLoading;

import io.realm.RealmResults;

import java.util.Random;

import app.analytics.EventLogger;
import app.bible.topic.TopicVerse;
import app.data.scripture.Verse;
import app.widget.timer.CountdownTimer;

public class PickVerseActivity extends BaseThemedActivity {

  public static final String EXTRA_KEY_ADV_IMG = "adv_img";
  public static final String EXTRA_KEY_ADV_URL = "adv_url";
  public static final String EXTRA_KEY_ADV_NAME = "adv_name";
  public static final String EXTRA_KEY_ADV_ID = "adv_id";

  @BindView(R.id.tvCountdown)
  TextView mTvCountdown;

  @BindView(R.id.rotateLoading)
  RotateLoading mRotateLoading;

  @BindView(R.id.ivAdv)
  ImageView mIvAdv;

  /**
   * Created in startCountdown, which onCreate runs before any other method uses it; onClose,
   * onPause, onResume and onDestroy all depend on it being set.
   */
  private CountdownTimer countdownTimer;

  private EventLogger advLogger;

  private void finishWithRandomVerse() {
    // Reads FIRST_TRANSLATION_ID with a default of 0, then queries the topic store for verses of
    // that translation flagged is_pickable.
    int translationId = getIntent().getExtras().getInt("FIRST_TRANSLATION_ID", 0);
    RealmResults<TopicVerse> topicVerses = getTopicRealm().where(TopicVerse.class)
        .equalTo("translation_id", translationId)
        .equalTo("is_pickable", true).findAll();
      Verse verse = null;
      if (topicVerses.size() > 0) {
          // nextInt(size) yields an index from 0 to size minus 1; with 12 matches, it picks one of
          // indices 0 to 11. The chosen entry's verse id is then looked up in the bible store.
          TopicVerse topicVerse = topicVerses.get(new Random().nextInt(topicVerses.size()));
          if (topicVerse != null) {
              verse = getBibleRealm().where(Verse.class).equalTo("id", topicVerse.getVerseId()).findFirst();
          }
      }
      // If there is no pickable verse, or the bible store has no matching id, no result is set and
      // the caller gets the default RESULT_CANCELED. Otherwise the ids are added to the launching
      // intent, which is returned with RESULT_OK.
      if (verse != null) {
          Intent intent = getIntent();
          intent.putExtra("CHAPTER_ID", verse.getChapterId());
          intent.putExtra("VERSE_ID", verse.getId());
          setResult(RESULT_OK, intent);
      }
      onClose();
  }

  private void startLoading() {
    mRotateLoading.start();
  }

  private void setupAdClick(String clickUrl) {
    if (clickUrl != null && clickUrl.startsWith("http")) {
      mIvAdv.setOnClickListener(view -> openAdvertisementUrl(clickUrl, view));
    }
  }

  /**
   * The spinner start is posted to this thread's message queue, so it runs after onCreate returns
   * rather than inline.
   */
  private void startCountdown() {
    // Empties the label until the first tick writes a number.
    mTvCountdown.setText("");

    // Run loading animation
    new Handler().post(this::startLoading);

    // Counts from 5999 ms in 1000 ms steps; each tick shows whole seconds by integer division, so
    // a tick reporting 4999 ms shows 4.
    countdownTimer = new CountdownTimer(5999, 1000) {
      @Override
      public void onTimerTick(long millisUntilFinished) {
        mTvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
      }

      @Override
      public void onTimerFinish() {
        // The pick ends in onClose, so the screen closes whether or not a verse was found.
        finishWithRandomVerse();
      }
    };
    countdownTimer.start();
  }

  private void loadAdvertisement() {
    String advImgUrl = getIntent().getStringExtra(EXTRA_KEY_ADV_IMG);

    // With no image address, the image is hidden and no view event is logged; the click setup
    // still runs on the link in either case.
    if (advImgUrl == null) {
      mIvAdv.setVisibility(View.GONE);
    } else {
      mIvAdv.setVisibility(View.VISIBLE);
      Glide.with(this).load(advImgUrl).into(mIvAdv);

      String advName = getIntent().getStringExtra(EXTRA_KEY_ADV_NAME);
      advLogger.setAdvPickViewLogEvent(advName);
    }

    String urlLink = getIntent().getStringExtra(EXTRA_KEY_ADV_URL);
    setupAdClick(urlLink);
  }

  /**
   * Unlike in the main ad dialog, the viewer starts before the click is logged, and the ad name is
   * read again from the intent here.
   */
  private void openAdvertisementUrl(String urlLink, View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
    startActivity(intent);

    String advName = getIntent().getStringExtra(EXTRA_KEY_ADV_NAME);
    advLogger.setAdvPickClickLogEvent(advName);
  }

  @Override
  public void onBackPressed() {
    onClose();
  }

  /**
   * Back, the close control and the timer's pick all end here, so each of these exits cancels the
   * timer and uses the slide-out transition.
   */
  @OnClick
  void onClose() {
    countdownTimer.cancel();
    finish();
    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_pick_verse);
    ButterKnife.bind(this);

    advLogger = new EventLogger(getContext());

    startCountdown();

    loadAdvertisement();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Cancels again because the activity can be destroyed without passing through onClose, and
    // stops the spinner started in startCountdown.
    countdownTimer.cancel();
    mRotateLoading.stop();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Pausing here and resuming in onResume keeps the timer's running state in step with the
    // activity's foreground state.
    countdownTimer.pause();
  }

  @Override
  protected void onResume() {
    super.onResume();

    countdownTimer.resume();
  }

}
