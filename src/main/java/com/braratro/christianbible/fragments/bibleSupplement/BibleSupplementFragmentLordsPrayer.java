/*
 * Shows each LordsPrayer from the first Catechism's getLordsPrayers list as one page of a tabbed
 * pager, each tab titled with that entry's translation name. onCreateView binds the views through
 * ButterKnife and calls populateAdapter, which fills a FragmentListAdapter with
 * BibleSupplementItemFragment pages and then links the tabs; onDestroyView releases the bindings.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.fragments.base.StyledTextFragment;

import adapter.bible.FragmentListAdapter;
import app.dorlatro.Catechism;
import app.dorlatro.LordsPrayer;

import io.realm.RealmList;

public class BibleSupplementFragmentLordsPrayer extends StyledTextFragment {

    private Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;


    public BibleSupplementFragmentLordsPrayer() {
    }

    public static BibleSupplementFragmentLordsPrayer newInstance() {
        BibleSupplementFragmentLordsPrayer fragment = new BibleSupplementFragmentLordsPrayer();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setupWithViewPager creates the tabs from the adapter's page titles, so it is called only
     * after setAdapter.
     */
    private void setupTabs(ViewPager viewPager) {
        applyTabColors(mTabLayout);
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void populateAdapter() {
        // Needs at least one Catechism in the supplements realm; Realm's findFirst returns null
        // otherwise and getLordsPrayers would throw.
        Catechism catechism = getBibleSupplementsRealm().where(Catechism.class).findFirst();
        RealmList<LordsPrayer> lordsPrayers = catechism.getLordsPrayers();

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager());
        fragmentListAdapter.setPositionNone(true);

        // One page per prayer, in list order; an empty list leaves the pager and tabs empty.
        for (LordsPrayer item : lordsPrayers) {
            fragmentListAdapter.addFragment(BibleSupplementItemFragment.newInstance(item.getContent()), item.getTranslationName());
        }

        // Set the adapter
        mViewPager.setAdapter(fragmentListAdapter);

        // Setup the tabs with the adapter
        setupTabs(mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_supplement_list, container, false);
        // Must precede populateAdapter, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        populateAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder keeps a second onDestroyView from calling unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
