/*
 * Shows the verses of one topic in a single-page pager, with the topic's text as the title and a
 * translation button labelled with the current translation. The topic and translation ids arrive
 * as the TOPIC_ID and FIRST_TRANSLATION_ID extras. The button is hidden after setup, though
 * changeTranslation still rebuilds the page if a picker result comes back. setResultSelectedItem
 * finishes with the chosen verse's four ids added to the launching intent as the RESULT_OK data.
 */
package com.braratro.christianbible.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.views.BottomArrowButton;

import adapter.bible.FragmentListAdapter;
import app.data.scripture.Translation;
import app.bible.topic.TopicList;
import app.ui.fragment.TopicVerseFragment;

public class TopicVerseActivity extends BaseThemedActivity {

    /**
     * Result keys read by whoever started this screen; TopicListActivity passes the whole result
     * intent on unchanged.
     */
    public static final String EXTRA_KEY_TRANSLATION_ID = "EXTRA_KEY_TRANSLATION_ID";
    public static final String EXTRA_KEY_BOOK_ID = "EXTRA_KEY_BOOK_ID";
    public static final String EXTRA_KEY_CHAPTER_ID = "EXTRA_KEY_CHAPTER_ID";
    public static final String EXTRA_KEY_VERSE_ID = "EXTRA_KEY_VERSE_ID";

    @BindView(R.id.btnTranslationSelect)
    BottomArrowButton mTranslationSelectButton;
    @BindView(R.id.tvTitle)
    TextView mTitleTextView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Both stay 0 when the screen starts without extras, and setupContent then looks up id 0.
     */
    private int translationId = 0;
    private int topicId = 0;

    private void readIntentExtras() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a missing extra reads as id 0.
        translationId = bundle.getInt("FIRST_TRANSLATION_ID");
        topicId = bundle.getInt("TOPIC_ID");
    }

    /**
     * Builds the single verse page for the ids read from the intent, then fills the translation
     * label and takes the title from the topic realm's TopicList row with the same id.
     */
    private void setupContent() {
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(TopicVerseFragment.newInstance(translationId, topicId));
        mViewPager.setAdapter(adapter);

        Translation translation = getBibleRealm().where(Translation.class).equalTo("id", translationId).findFirst();
        mTranslationSelectButton.setText(translation.getName());

        TopicList topicList = getTopicRealm().where(TopicList.class).equalTo("id", topicId).findFirst();
        mTitleTextView.setText(topicList.getContent());
    }

    private void changeTranslation(int translationId) {
        // Works like setupContent for a new translation: the topic stays the same, and the old
        // adapter is removed before the new page is attached.
        this.translationId = translationId;

        Translation translation = getBibleRealm().where(Translation.class).equalTo("id", translationId).findFirst();
        mTranslationSelectButton.setText(translation.getName());

        mViewPager.setAdapter(null);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(TopicVerseFragment.newInstance(translationId, topicId));
        TopicList topicList = getTopicRealm().where(TopicList.class).equalTo("id", topicId).findFirst();
        mTitleTextView.setText(topicList.getContent());
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the translation picker's result (1111) is handled, and a result without extras is
        // ignored.
        if (requestCode == 1111) {
            if (data != null && data.getExtras() != null) {
                changeTranslation(data.getIntExtra("FIRST_TRANSLATION_ID", 0));
            }
        }
    }

    @OnClick
    void onSelectTranslation() {
        Intent intent = new Intent(getContext(), BibleTranslationSingleSelectActivity.class);
        intent.putExtra("FIRST_TRANSLATION_ID", translationId);
        startActivityForResult(intent, 1111);
        overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before setupContent, which builds the page from the ids it
        // sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_verse);
        ButterKnife.bind(this);

        readIntentExtras();
        setupContent();

        // Hidden after setup, so the label is filled but the picker can't be opened by a tap on
        // this screen.
        mTranslationSelectButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * Reuses the launching intent as result data, so the original TOPIC_ID and
     * FIRST_TRANSLATION_ID extras travel back alongside the four new keys. When there is no intent
     * it returns without finishing.
     */
    public void setResultSelectedItem(int translationId, int bookId, int chapterId, int verseId) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        intent.putExtra(EXTRA_KEY_TRANSLATION_ID, translationId);
        intent.putExtra(EXTRA_KEY_BOOK_ID, bookId);
        intent.putExtra(EXTRA_KEY_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_KEY_VERSE_ID, verseId);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
