/*
 * Shows every stored hymn as a swipeable page and opens on the hymn whose id came in the intent.
 * setupHymnPager builds one image fragment per hymn from the hymn Realm and remembers the position
 * of the requested id. On each page change it reads the fragment's HYMN_ID argument to keep the
 * title in step with the page. Closing finishes with RESULT_OK, while the list button finishes
 * without setting a result.
 */
package com.braratro.christianbible.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.hymn.HymnImageViewFragment;
import com.braratro.christianbible.views.PhotoViewPager;

import adapter.bible.FragmentListAdapter;
import app.obvanix.Hymn;

import io.realm.RealmResults;

public class HymnActivity extends BaseThemedActivity {
    @BindView(R.id.viewPager) PhotoViewPager mViewPager;
    @BindView(R.id.tvTitle) TextView    mTitleTextView;

    @Override
    public void onBackPressed() {
        onClose();
    }

    /**
     * Unlike onListButtonClick, this sets RESULT_OK, so the caller can tell the two exits apart.
     */
    @OnClick(R.id.ivClose) void onClose() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @OnClick(R.id.ivList) void onListButtonClick() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hymn);
        ButterKnife.bind(this);
        setupHymnPager();
    }

    private void setupHymnPager() {
        // Without extras no pager is set up, and the screen stays empty.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // Falls back to id 1 when the extra is absent.
        int hymnId = getIntent().getIntExtra("HYMN_ID", 1);
        Hymn hymn = getHymnRealm().where(Hymn.class).equalTo("id", hymnId).findFirst();
        // When no hymn matches the id, both the title and the pager are left unset.
        if (hymn == null) {
            return;
        }
        mTitleTextView.setText(hymn.getTitle());
        RealmResults<Hymn> hymns = getHymnRealm().where(Hymn.class).findAll();
        final FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        // index counts fragments in the order they are added, so it matches adapter positions. For
        // example, hymns with ids 1, 2, 3 and hymnId 3 give selectedPosition 2. If no id matches,
        // the position stays at 0.
        int index = 0, selectedPosition = 0;
        for (Hymn item : hymns) {
            adapter.addFragment(HymnImageViewFragment.newInstance(item.getId()));
            if (hymnId == item.getId()) {
                selectedPosition = index;
            }
            index++;
        }
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                FragmentListAdapter adapter = (FragmentListAdapter) mViewPager.getAdapter();
                if (adapter == null) {
                    return;
                }
                // Reads the id back from the fragment's arguments. getInt returns 0 when the key
                // is missing, and a hymn that cannot be found leaves the current title unchanged.
                Bundle args = ((HymnImageViewFragment) adapter.getItem(position)).getArguments();
                if (args != null) {
                    int id = args.getInt("HYMN_ID");
                    Hymn hymn = getHymnRealm().where(Hymn.class).equalTo("id", id).findFirst();
                    if (hymn == null) {
                        return;
                    }
                    mTitleTextView.setText(hymn.getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the requested hymn without a scroll animation. The title was already set above,
        // so it is correct even if no page-change event fires for this jump.
        mViewPager.setCurrentItem(selectedPosition, false);
    }
}
