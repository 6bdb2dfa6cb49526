/*
 * Shows each Creed from the first Catechism's getApostlesCreeds list as one page of a tabbed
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
import app.dorlatro.Creed;

import io.realm.RealmList;

public class BibleSupplementFragmentApostlesCreed extends StyledTextFragment {

    private Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    public BibleSupplementFragmentApostlesCreed() {
    }
    public static BibleSupplementFragmentApostlesCreed newInstance() {
        BibleSupplementFragmentApostlesCreed fragment = new BibleSupplementFragmentApostlesCreed();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * setupWithViewPager builds one tab per adapter page from the page titles, so it must run
     * after the adapter has been set on the pager.
     */
    private void setupTabs(ViewPager viewPager) {

        applyTabColors(mTabLayout);
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void populateAdapter() {
        // Requires a Catechism object in the supplements realm, because Realm's findFirst returns
        // null when there is none and the next line would then throw.
        Catechism catechism = getBibleSupplementsRealm().where(Catechism.class).findFirst();
        RealmList<Creed> apostlesCreeds = catechism.getApostlesCreeds();

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager());
        fragmentListAdapter.setPositionNone(true);

        // Pages keep the list's order; an empty list gives a pager and tab strip with no pages.
        for (Creed item : apostlesCreeds) {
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
        // Binding must come before populateAdapter, which reads mViewPager and mTabLayout.
        unbinder = ButterKnife.bind(this, view);
        populateAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field stops a repeated onDestroyView from calling unbind a second time,
        // which throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
