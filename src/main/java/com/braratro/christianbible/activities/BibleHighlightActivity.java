/*
 * Shows the user's saved highlights for one translation in two swipeable tabs, lets the user
 * switch translation, and can hand a chosen verse back to the caller. onCreate binds the views,
 * then initContent reads the translation of the currently open reading tab from the
 * personal-settings Realm and builds both tab fragments for it. Tapping the translation button
 * opens a single-select screen with request code 1111, and its result goes to reloadTranslation,
 * which rebuilds both fragments for the new id. The public setNoSavedDataLayoutVisibility toggles
 * an empty-state layout. The public setResultSelectedItem returns RESULT_OK with translation,
 * book, chapter and verse extras and closes the screen.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.bible.BibleHighlightListFragment;
import com.braratro.christianbible.fragments.bible.BibleHighlightVerseFragment;
import com.braratro.christianbible.views.BottomArrowButton;

import adapter.bible.FragmentListAdapter;
import app.data.bible.AppSettings;
import app.data.bible.VerseReference;
import app.data.scripture.Translation;

public class BibleHighlightActivity extends BaseThemedActivity {

    /**
     * Keys under which setResultSelectedItem puts the picked verse location into the result
     * intent.
     */
    public final static String EXTRA_KEY_TRANSLATION_ID = "EXTRA_KEY_TRANSLATION_ID";
    public final static String EXTRA_KEY_BOOK_ID = "EXTRA_KEY_BOOK_ID";
    public final static String EXTRA_KEY_CHAPTER_ID = "EXTRA_KEY_CHAPTER_ID";
    public final static String EXTRA_KEY_VERSE_ID = "EXTRA_KEY_VERSE_ID";

    @BindView(R.id.btnTranslationSelect)
    BottomArrowButton mTranslationSelectButton;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.clNoSavedDataLayout)
    ConstraintLayout mNoSavedDataLayout;

    /**
     * Translation now on screen; it is sent as FIRST_TRANSLATION_ID when the selection screen is
     * opened, and replaced each time a result reloads the tabs.
     */
    private int currentTranslationId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_highlight);
        // Binding has to run before initContent, because it fills the view fields that initContent
        // uses.
        ButterKnife.bind(this);

        initContent();
    }

    private void setupTabLayout(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Takes the first AppSettings row; if there is none, or the current tab position is outside
     * the tab list, the next lines throw before any view is set up.
     */
    private void initContent() {
        AppSettings appSettings = getPersonalSettingRealm()
                .where(AppSettings.class)
                .findFirst();

        int currentTabPosition = appSettings.getCurrentTabPosition();
        VerseReference verseReference = appSettings.getTabInformationList().get(currentTabPosition);
        // Only the first translation of the open tab's reference is used for the highlight list.
        int translationId = verseReference.getFirstTranslationId();
        currentTranslationId = translationId;

        // Tab order follows the addFragment calls: the register-date list first, then the
        // time-priority verse view, and both get the same translation id.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        BibleHighlightListFragment bibleHighlightListFragment =
                BibleHighlightListFragment.newInstance(translationId);
        adapter.addFragment(bibleHighlightListFragment, getString(R.string.sort_register_date_priority));

        BibleHighlightVerseFragment bibleHighlightVerseFragment =
                BibleHighlightVerseFragment.newInstance(translationId);
        adapter.addFragment(bibleHighlightVerseFragment, getString(R.string.sort_time_priority));
        mViewPager.setAdapter(adapter);

        // Looks up the id in the Bible Realm; an id with no matching Translation gives null, and
        // getName then throws.
        Translation translation = getBibleRealm().where(Translation.class)
                .equalTo("id", translationId)
                .findFirst();
        mTranslationSelectButton.setText(translation.getName());

        // Attached after the adapter is set, so the tabs take their titles from the adapter's two
        // entries.
        setupTabLayout(mViewPager);
    }

    /**
     * Does the same as initContent, but the id comes from the selection result instead of the
     * stored settings.
     */
    private void reloadTranslation(int translationId) {
        currentTranslationId = translationId;

        Translation translation = getBibleRealm()
                .where(Translation.class)
                .equalTo("id", translationId)
                .findFirst();
        mTranslationSelectButton.setText(translation.getName());

        // The pager is emptied, then given a new adapter whose two fragments carry the new
        // translationId.
        mViewPager.setAdapter(null);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        BibleHighlightListFragment bibleHighlightListFragment =
                BibleHighlightListFragment.newInstance(translationId);
        adapter.addFragment(bibleHighlightListFragment, getString(R.string.sort_register_date_priority));

        BibleHighlightVerseFragment bibleHighlightVerseFragment =
                BibleHighlightVerseFragment.newInstance(translationId);
        adapter.addFragment(bibleHighlightVerseFragment, getString(R.string.sort_time_priority));
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 matches the request code used in onSelectTranslation, and other codes are ignored.
        // A result with no intent or no extras leaves the current translation as it is. If the
        // extra is missing, the default 0 is passed to reloadTranslation.
        switch (requestCode) {
            case 1111:
                if (data != null) {
                    if (data.getExtras() != null) {
                        int firstTranslationId = data.getIntExtra(
                                "FIRST_TRANSLATION_ID",
                                0);
                        reloadTranslation(firstTranslationId);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onClose, so it finishes with the same slide-out animation as the close
        // buttons.
        onClose();
    }

    @OnClick(R.id.btnTranslationSelect)
    void onSelectTranslation() {
        Intent intent = new Intent(getContext(), BibleTranslationSingleSelectActivity.class);
        intent.putExtra("FIRST_TRANSLATION_ID", currentTranslationId);
        startActivityForResult(
                intent,
                1111);
        // The selection screen slides in from the top while this one fades.
        overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_fade_out);
    }

    @OnClick({R.id.ivClose, R.id.btnMoveToBody})
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * true shows the empty-state layout; false makes it GONE, so it takes no space.
     */
    public void setNoSavedDataLayoutVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mNoSavedDataLayout.setVisibility(visibility);
    }

    public void setResultSelectedItem(int translationId, int bookId, int chapterId, int verseId) {
        // The launching intent is reused as the result, with the four ids added. If it is null,
        // nothing is returned and the screen stays open.
        Intent resultIntent = this.getIntent();
        if(resultIntent == null) return;

        resultIntent.putExtra(EXTRA_KEY_TRANSLATION_ID, translationId);
        resultIntent.putExtra(EXTRA_KEY_BOOK_ID, bookId);
        resultIntent.putExtra(EXTRA_KEY_CHAPTER_ID, chapterId);
        resultIntent.putExtra(EXTRA_KEY_VERSE_ID, verseId);

        // setResult runs before finish, so the caller gets RESULT_OK together with the ids.
        this.setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
