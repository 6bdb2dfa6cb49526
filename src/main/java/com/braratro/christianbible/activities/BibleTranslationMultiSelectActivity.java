/*
 * Hosts two translation pickers, for the first and the second translation, as titled pages of a
 * pager with a tab strip. Apply, back and close all end in onClose, which returns RESULT_OK with
 * the launching intent as it was received. The pages themselves hold the choices; this activity
 * only frames them and can refresh them through updateFragment.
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
import com.braratro.christianbible.fragments.bible.BibleTranslationFragment;
import com.braratro.christianbible.fragments.bible.BibleTranslationSelectFragment;

import adapter.bible.FragmentListAdapter;

public class BibleTranslationMultiSelectActivity extends BaseThemedActivity
{
	@BindView(R.id.viewPager)
	ViewPager mViewPager;
	
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	
	private void setupTabLayout(ViewPager viewPager)
	{
		mTabLayout.setupWithViewPager(viewPager);
	}
	
	private void setupPager()
	{
		FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
		adapter.setPositionNone(true);
		adapter.addFragment(new BibleTranslationFragment(), getString(R.string.first_select_translation));
		adapter.addFragment(new BibleTranslationSelectFragment(), getString(R.string.second_select_translation));
		
		mViewPager.setAdapter(adapter);
		this.setupTabLayout(mViewPager);
	}
	
	@OnClick
	void applyTranslation()
	{
		onClose();
	}
	
	@Override
	public void onBackPressed()
	{
		onClose();
	}
	
	@OnClick
	void onClose()
	{
		// Without a launching intent, no result is set and the activity stays open.
		Intent intent = getIntent();
		
		if (intent == null)
		{
			return;
		}

		// Every exit path reports RESULT_OK, including back and the close icon.
		setResult(RESULT_OK, intent);
		
		finish();
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bible_translation_multi_select);
		ButterKnife.bind(this);
		this.setupPager();
	}
	
	public void updateFragment()
	{
		// Before setupPager there is no adapter, so the refresh is skipped.
		if (mViewPager.getAdapter() != null)
		{
			mViewPager.getAdapter().notifyDataSetChanged();
		}
	}
}
