/*
 * Shows two tabs, each a fragment built for the translation id from the Intent, in a ViewPager
 * linked to a TabLayout. Picking a book hands off to BibleChapterSelectActivity with the original
 * Intent plus BOOK_ID. Closing, by the icon or by back, finishes with a fade in and a slide out to
 * the top.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.bible.BibleBookGridFragment;
import com.braratro.christianbible.fragments.bible.BibleWordListFragment;

import adapter.bible.FragmentListAdapter;

/**
 * Book picker for the translation in FIRST_TRANSLATION_ID: books in Bible order and in word order.
 */
public class BibleBookSelectActivity extends BaseThemedActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Hands over to the chapter list in place of this screen. The result is forwarded, so the
     * chosen CHAPTER_ID and BOOK_ID go straight to this screen's caller, and the chapter list's back
     * button reopens this screen with the same Intent and flag.
     */
    public void moveActivityToSelectChapterActivity(int bookId) {
        // Copying getIntent keeps FIRST_TRANSLATION_ID and every other extra the caller set.
        // BOOK_ID is put on top and replaces any earlier BOOK_ID.
        Intent intent = new Intent(getIntent());
        intent.setClass(getContext(), BibleChapterSelectActivity.class);
        intent.putExtra("BOOK_ID", bookId);
        // The forward flag makes sense only when this screen was started for a result. It makes
        // the chapter list's result go to this screen's caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        // Finishing right away takes this screen off the back stack, so the forwarded result skips
        // it.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_book_select);
        ButterKnife.bind(this);

        // When the extra is missing the id is 0, and 0 is passed to both fragments as it is.
        int translationId = getIntent().getIntExtra("FIRST_TRANSLATION_ID", 0);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        // The order in which pages are added is the tab order, so sort_time_priority is the first
        // tab and sort_word_priority the second.
        adapter.addFragment(BibleBookGridFragment.newInstance(translationId), getString(R.string.sort_time_priority));
        adapter.addFragment(BibleWordListFragment.newInstance(translationId), getString(R.string.sort_word_priority));
        mViewPager.setAdapter(adapter);
        // The TabLayout builds its tabs from the pager's adapter and follows its swipes.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick(R.id.ivClose)
    void onClose() {
        finish();
        // The screen below fades in while this one slides out to the top.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
    }
}
