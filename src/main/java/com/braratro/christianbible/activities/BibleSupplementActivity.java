/*
 * Shows four fixed supplement pages (versicle, Lord's Prayer, Apostles' Creed, Ten Commandments)
 * in a swipe-free pager driven by a bottom tab bar, styled for day or night mode. onCreate binds
 * the views, creates the logger and fills titles, then calls setupViewPager. setupViewPager reads
 * night mode from the first AppSettings record in the personal-settings Realm, colors the screen,
 * builds the adapter and the custom tabs, and hooks tab selection to analytics and the toolbar
 * title. titles, the fragment order and the tab positions share one index, so titles must exist
 * before setupViewPager runs and must stay in the same order as the added fragments.
 */
package com.braratro.christianbible.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.bibleSupplement.BibleSupplementFragmentApostlesCreed;
import com.braratro.christianbible.fragments.bibleSupplement.BibleSupplementFragmentLordsPrayer;
import com.braratro.christianbible.fragments.bibleSupplement.BibleSupplementFragmentTenCommandments;
import com.braratro.christianbible.fragments.bibleSupplement.BibleSupplementFragmentVersicle;
import com.braratro.christianbible.views.NoSwipeViewPager;

import adapter.bible.FragmentListAdapter;
import app.analytics.EventLogger;
import app.data.bible.AppSettings;
import app.data.bible.TextSetting;
import app.util.ResourceUtils;

public class BibleSupplementActivity extends BaseThemedActivity
{
	@BindView(R.id.clContainer)
	ConstraintLayout mContentsContainer;
	
	@BindView(R.id.clToolbarItemContainer)
	ConstraintLayout mToolbarContainer;
	
	@BindView(R.id.ivClose)
	ImageView mCloseButton;
	
	@BindView(R.id.tvToolbarTitle)
	TextView mToolbarTitleTextView;
	
	@BindView(R.id.noSwipeViewPager)
	NoSwipeViewPager mNoSwipeViewPager;
	
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	
	/**
	 * Logs one select-content event each time a tab is selected.
	 */
	private EventLogger			contentLogger;
	/**
	 * Tab and toolbar titles, indexed by tab position from 0 to 3.
	 */
	private String[]            titles;
	private FragmentListAdapter pagerAdapter;
	/**
	 * Position of the last selected tab; only the tab listener writes it.
	 */
	private int                 currentPosition = 0;
	
	/**
	 * Sets one tab's background drawable and text color state list for the current mode; returns
	 * without changing anything if the tab bar is not bound.
	 */
	private void styleTabItem(boolean isNightMode, ViewGroup layout, TextView itemTitle)
	{
		if (mTabLayout == null)
		{
			return;
		}
		
		int            backgroundResource;
		ColorStateList textColor;
		
		if (isNightMode)
		{
			backgroundResource = R.drawable.bg_bottom_tab_item_night_mode;
			textColor = ResourceUtils.getColorStateList(getContext(), R.color.xml_text_bottom_tab_item_night_mode);
		}
		else
		{
			backgroundResource = R.drawable.bg_bottom_tab_item;
			textColor = ResourceUtils.getColorStateList(getContext(), R.color.xml_text_bottom_tab_item);
		}
		
		layout.setBackgroundResource(backgroundResource);
		itemTitle.setTextColor(textColor);
	}
	
	/**
	 * Colors the content container, toolbar, title text and close icon for night or day; skipped
	 * when there is no context.
	 */
	private void applyColors(boolean isNightMode)
	{
		if (getContext() == null)
		{
			return;
		}
		
		int containerColor = ResourceUtils.getColor(getContext(), (isNightMode) ? R.color.colorNightMode : R.color.colorWhite);
		int toolbarBackground = (isNightMode) ? R.drawable.bg_toolbar_night_mode : R.drawable.bg_toolbar;
		int toolbarTitleTextColor = ResourceUtils.getColor(getContext(), (isNightMode) ? R.color.colorNightModeText : R.color.colorDefaultText);
		int closeIcon = (isNightMode) ? R.drawable.ic_close_white : R.drawable.ic_close_default;
		
		mContentsContainer.setBackgroundColor(containerColor);
		mToolbarContainer.setBackgroundResource(toolbarBackground);
		mToolbarTitleTextView.setTextColor(toolbarTitleTextColor);
		mCloseButton.setImageResource(closeIcon);
	}
	
	private void updateTitle(int position)
	{
		// position must index titles; with four titles, a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		mToolbarTitleTextView.setText(titles[position]);
	}
	
	private void setupViewPager()
	{
		// Requires an AppSettings record to be stored, since its text setting supplies the
		// night-mode flag.
		AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
		TextSetting textSetting = appSettings.getTextSetting();
		boolean     isNightMode = textSetting.isNightMode();
		
		applyColors(isNightMode);
		
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(BibleSupplementFragmentVersicle.newInstance());
		pagerAdapter.addFragment(BibleSupplementFragmentLordsPrayer.newInstance());
		pagerAdapter.addFragment(BibleSupplementFragmentApostlesCreed.newInstance());
		pagerAdapter.addFragment(BibleSupplementFragmentTenCommandments.newInstance());
		mNoSwipeViewPager.setAdapter(pagerAdapter);
		// With four pages, a limit of 4 keeps all three pages that are not shown alive, so
		// switching tabs does not rebuild a fragment.
		mNoSwipeViewPager.setOffscreenPageLimit(4);
		// Creates one tab per adapter page, so the loop below walks four tabs.
		mTabLayout.setupWithViewPager(mNoSwipeViewPager);
		
		for (int i = 0; i < mTabLayout.getTabCount(); i++)
		{
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			if (tab == null)
			{
				continue;
			}
			
			// Swaps the default tab view for the custom layout, whose title and container are then
			// filled and styled by hand.
			tab.setCustomView(R.layout.item_bible_supplement_bottom_tab);
			View tabLayout = tab.getCustomView();
			if (tabLayout == null)
			{
				continue;
			}
			
			ConstraintLayout            tabContainer    = tabLayout.findViewById(R.id.clContainer);
			TextView                    titleTextView   = tabLayout.findViewById(R.id.tvItemTitle);
			
			titleTextView.setText(titles[i]);
			styleTabItem(isNightMode, tabContainer, titleTextView);
		}

		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				// Example: tapping the third tab gives position 2, logs titles[2] (Apostles'
				// Creed) and shows it in the toolbar.
				currentPosition = tab.getPosition();
                contentLogger.setSelectContentsLogEvent("tab_supplement", titles[currentPosition]);
				updateTitle(currentPosition);
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab tab)
			{
				// NO-OP
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab tab)
			{
				// NO-OP
			}
		});

		// Adding the listener does not report the tab already selected, so the first title is set
		// here directly.
		updateTitle(0);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back takes the same exit path as the close button, so the slide-out animation applies to
		// both.
		onClose();
	}
	
	@OnClick
	void onClose()
	{
		finish();
		// Called right after finish so that these animations replace the default exit transition.
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bible_supplement);
		// Must come before setupViewPager, which uses every bound view.
		ButterKnife.bind(this);
        contentLogger = new EventLogger(getContext());
        // Order must match the fragments added in setupViewPager, because the same index picks
        // both title and page.
        titles = new String[]{
                getString(R.string.versicle),
                getString(R.string.lords_prayer),
                getString(R.string.apostles_creed),
                getString(R.string.ten_commandments)
        };
		this.setupViewPager();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Detaching the adapter lets the pager let go of the fragment list before the reference is
		// dropped.
		mNoSwipeViewPager.setAdapter(null);
		pagerAdapter = null;
	}
}
