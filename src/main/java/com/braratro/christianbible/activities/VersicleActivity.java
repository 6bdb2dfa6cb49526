/*
 * Pages through every Versicle in the supplements realm, one BibleSupplementItemFragment per row,
 * starting on the row whose id came in as VERSICLE_ID. The title shows the label and title of the
 * opening versicle, and a page listener rewrites it from the selected fragment's arguments as the
 * user swipes. Closing sets RESULT_OK, while the list button finishes without setting a result.
 */
package com.braratro.christianbible.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.bibleSupplement.BibleSupplementItemFragment;

import adapter.bible.FragmentListAdapter;
import app.dorlatro.Versicle;

import io.realm.RealmResults;

public class VersicleActivity extends BaseThemedActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private void setupVersicles() {
        // receive intent extras
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        int defaultVersicleId = getIntent().getExtras().getInt("VERSICLE_ID");
        Versicle defaultVersicle = getBibleSupplementsRealm().where(Versicle.class).equalTo("id", defaultVersicleId).findFirst();
        if (defaultVersicle == null) {
            return;
        }

        // Title format: the localized versicle word, a space, the label, a period and a space,
        // then the title; label 3 and title Peace give "<word> 3. Peace".
        String versicleTitle = getString(R.string.versicle) + " " + defaultVersicle.getLabel() + ". " + defaultVersicle.getTitle();
        mTvTitle.setText(versicleTitle);

        // Every row becomes a page in query order, so page positions follow that order.
        RealmResults<Versicle> versicles = getBibleSupplementsRealm().where(Versicle.class).findAll();
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        // Stays 0 if the default id is not in the list; otherwise the loop records the index i
        // where the id matches.
        int currentPosition = 0;
        int i =0;
        for (Versicle item : versicles) {
            adapter.addFragment(BibleSupplementItemFragment.newInstance(item.getContent(), true, item.getId()));

            if (defaultVersicleId == item.getId()) {
                currentPosition = i;
            }
            i++;
        }
        mViewPager.setAdapter(adapter);

        // Keeps the title in step with swipes by reading the VERSICLE_ID argument of the fragment
        // at the selected position.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                FragmentListAdapter adapter = (FragmentListAdapter)mViewPager.getAdapter();
                if (adapter == null) {
                    return;
                }

                // The cast holds because every page added above is a BibleSupplementItemFragment.
                BibleSupplementItemFragment fragment = (BibleSupplementItemFragment)adapter.getItem(position);
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    int selectedItemId = bundle.getInt("VERSICLE_ID");
                    Versicle versicle = getBibleSupplementsRealm().where(Versicle.class).equalTo("id", selectedItemId).findFirst();
                    if (versicle == null) {
                        return;
                    }
                    String versicleTitle = getString(R.string.versicle) + " " + versicle.getLabel() + ". " + versicle.getTitle();
                    mTvTitle.setText(versicleTitle);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Passing false jumps without animation, so the opening versicle appears directly.
        mViewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versicle);
        ButterKnife.bind(this);

        setupVersicles();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onClose, so it also returns RESULT_OK.
        onClose();
    }

    @OnClick
    void onListButtonClick() {
        // Finishes without setting a result, so the caller sees the default canceled result,
        // unlike with onClose.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @OnClick
    void onClose() {
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
