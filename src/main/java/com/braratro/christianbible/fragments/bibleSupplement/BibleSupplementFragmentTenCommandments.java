/*
 * Shows each TenCommandment from the first Catechism's getTenCommandments list as one page of a
 * tabbed pager, each tab titled with that entry's translation name. onCreateView binds the views
 * through ButterKnife and calls populateAdapter, which fills a FragmentListAdapter with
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
import app.dorlatro.TenCommandment;

import io.realm.RealmList;

public class BibleSupplementFragmentTenCommandments extends StyledTextFragment {

    private Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    public BibleSupplementFragmentTenCommandments() {
    }

    public static BibleSupplementFragmentTenCommandments newInstance() {
        BibleSupplementFragmentTenCommandments fragment = new BibleSupplementFragmentTenCommandments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab strip takes its tabs and titles from the pager's adapter, so this runs only after
     * setAdapter.
     */
    private void setupTabs(ViewPager viewPager) {
        applyTabColors(mTabLayout);
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void populateAdapter() {
        // Requires a Catechism in the supplements realm; findFirst returns null when none exists
        // and the following call would throw.
        Catechism catechism = getBibleSupplementsRealm().where(Catechism.class).findFirst();
        RealmList<TenCommandment> tenCommandments = catechism.getTenCommandments();

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getChildFragmentManager());
        fragmentListAdapter.setPositionNone(true);

        // Each entry becomes one page in list order, and an empty list produces a pager with no
        // pages or tabs.
        for (TenCommandment item : tenCommandments) {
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
        // Binding comes first because populateAdapter reads mViewPager and mTabLayout.
        unbinder = ButterKnife.bind(this, view);
        populateAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled so a repeated onDestroyView cannot unbind twice, which throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
