/*
 * Shows a full-image advertisement in a dimmed window sized to 80 percent of the screen, taking
 * the image address, link and name from the launching intent. onCreate marks the ad as opened in a
 * private preferences file, sizes the window and starts the image load; onDestroy clears the
 * opened flag. Tapping the image either opens a web link or returns RESULT_TOPIC to the caller.
 * The disable control stores the current time before closing, and back, close, failure and topic
 * exits all go through onClose.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

import app.analytics.EventLogger;
import app.data.bible.AppSettings;

import java.util.Date;

public class MainAdvertisementDialogActivity extends BaseThemedActivity {
    /**
     * Keys under which the caller puts the ad image address, click link and name; the same strings
     * are used by PickVerseActivity.
     */
    public static final String EXTRA_KEY_ADV_IMG = "adv_img";
    public static final String EXTRA_KEY_ADV_URL = "adv_url";
    public static final String EXTRA_KEY_ADV_NAME = "adv_name";
    public static final String EXTRA_KEY_ADV_ID = "adv_id";
    /**
     * Result code sent back when the ad's link is exactly view_topic; the caller receives it in
     * its activity-result callback.
     */
    public static final int RESULT_TOPIC = 1001;

    @BindView(R.id.ivAdv)
    ImageView mIvAdv;

    /**
     * Private preferences file written by onCreate, onDestroy and disableAdvertisement. key_time
     * holds a millisecond timestamp, the first-open flag is set false on every open, and the
     * opened flag is true only between onCreate and onDestroy.
     */
    public static final String SHARED_PREF_NAME_ADVERTISEMENT = "preferences_name_advertisement";
    public static final String SHARED_PREF_KEY_TIME = "key_time";
    public static final String SHARED_PREF_KEY_IS_FIRST_OPEN = "key_is_first_open";
    public static final String SHARED_PREF_KEY_IS_OPENED = "key_is_opened";

    private EventLogger advLogger;

    /**
     * Ignores the given settings and always uses the no-action-bar theme, so the dialog window
     * shows no title bar.
     */
    @Override
    protected void applyTheme(AppSettings appSettings) {
        setTheme(R.style.ChristianBibleTheme_NoActionBar);
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    /**
     * finish comes first because overridePendingTransition only affects the exit animation when it
     * is called right after finish or startActivity.
     */
    @OnClick void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes entirely, then dims the content
        // behind the window by 0.80; the size is set separately in setDialogSize.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags                      = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount                  = 0.80f;
        getWindow().setAttributes(params);

        setContentView(R.layout.activity_main_advertisement);
        ButterKnife.bind(this);

        advLogger = new EventLogger(getContext());

        // apply writes asynchronously; the opened flag stays true until onDestroy resets it.
        SharedPreferences pref = getSharedPreferences(SHARED_PREF_NAME_ADVERTISEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SHARED_PREF_KEY_IS_FIRST_OPEN, false);
        editor.putBoolean(SHARED_PREF_KEY_IS_OPENED, true);
        editor.apply();

        setDialogSize();

        loadAdvertisement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences pref = getSharedPreferences(SHARED_PREF_NAME_ADVERTISEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SHARED_PREF_KEY_IS_OPENED, false);
        editor.apply();
    }

    /**
     * Takes 80 percent of each display dimension and truncates toward zero; on a 1080 by 1920
     * pixel display, the window becomes 864 by 1536.
     */
    private void setDialogSize(){
        //윈도우 사이즈 조절
        int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.80f);
        int height = (int)(getResources().getDisplayMetrics().heightPixels * 0.80f);

        getWindow().setLayout(width, height);
    }

    private void loadAdvertisement() {
        String advImgUrl = getIntent().getStringExtra(EXTRA_KEY_ADV_IMG);

        // Glide loads asynchronously, so the view event below is logged as soon as the load
        // starts, whether or not the image later arrives.
        Glide.with(this)
            .load(advImgUrl)
            .addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed load closes the dialog rather than leaving an empty frame;
                    // returning false still lets Glide run its own failure handling on the target.
                    onClose();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the drawable into mIvAdv as usual.
                    return false;
                }
            })
            .into(mIvAdv);

        String advName = getIntent().getStringExtra(EXTRA_KEY_ADV_NAME);
        advLogger.setAdvMainViewLogEvent(advName);

        String urlLink = getIntent().getStringExtra(EXTRA_KEY_ADV_URL);
        // A link beginning with http (which also matches https) opens in a viewer activity, and
        // the exact text view_topic reports back to the caller. A null or any other link leaves
        // the image with no click action.
        if (urlLink != null) {
            if (urlLink.startsWith("http")) {
                mIvAdv.setOnClickListener(view -> openAdvertisementUrl(advName, urlLink, view));
            } else if (urlLink.equals("view_topic")) {
                mIvAdv.setOnClickListener(view -> onViewTopicClick(advName, view));
            }
        }
    }

    /**
     * The click is logged before the viewer starts, and this dialog stays open behind the viewer.
     */
    private void openAdvertisementUrl(String advName, String urlLink, View view) {
        advLogger.setAdvMainClickLogEvent(advName);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));

        startActivity(intent);
    }

    private void onViewTopicClick(String advName, View view) {
        advLogger.setAdvMainClickLogEvent(advName);

        // The result must be set before onClose calls finish, because a result set after finish
        // would not reach the caller.
        setResult(RESULT_TOPIC);
        onClose();
    }

    /**
     * commit writes synchronously, so the timestamp (milliseconds since the epoch) is stored
     * before the dialog closes.
     */
    @OnClick void disableAdvertisement() {
        SharedPreferences pref = getSharedPreferences(SHARED_PREF_NAME_ADVERTISEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(SHARED_PREF_KEY_TIME, new Date().getTime());
        editor.commit();

        onClose();
    }
}
