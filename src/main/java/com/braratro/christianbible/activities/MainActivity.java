/*
 * Hosts the main reading screen: a Bible tab fragment inside a navigation drawer whose menu
 * buttons and collapsible settings panel are bound with ButterKnife in onCreate. Each menu button
 * only records an action code in pendingMenuAction and closes the drawer; the drawer-closed
 * callback then runs that action, so navigation starts after the drawer has finished animating.
 * The settings panel's seek bars, switches and font buttons write straight into the AppSettings
 * row of the personal settings store, each inside its own begin/commit transaction, and reapply
 * colors where needed. On create it also fetches remote config through a callable function, shows
 * one random live advertisement behind preference gates, and hands live pick items to the
 * fragment; the hymn entry builds a BillingManager and waits for its purchase list before choosing
 * a screen.
 */
package com.braratro.christianbible.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.warkiz.IndicatorSeekBar.IndicatorSeekBar;
import com.github.warkiz.IndicatorSeekBar.OnSeekChangeListener;
import com.github.warkiz.IndicatorSeekBar.SeekParams;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.fragments.bible.BibleTabFragment;
import com.braratro.christianbible.views.IconButton;

import app.billing.BillingManager;
import app.data.bible.AppSettings;
import app.brinetix.PaidHymnInfo;
import app.analytics.EventLogger;
import app.network.FunctionsApi;
import app.network.model.AppConfig;
import app.share.KakaoRecommendShare;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResearchPreferences;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * All bound view fields stay null until ButterKnife.bind runs in onCreate, so any setup that
 * touches them must come after that call.
 */
public class MainActivity extends BaseThemedActivity {

	@BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.appBarLayout) AppBarLayout mAppBarLayout;
	@BindView(R.id.flContainer) FrameLayout mContainer;

	@BindView(R.id.llSettingContainer) LinearLayout mSettingContainer;
	@BindView(R.id.btnDrawerSetting) IconButton mDrawerSettingButton;
	@BindView(R.id.ivSettingArrow) ImageView mSettingArrowImageView;
	@BindView(R.id.clDrawerHeaderContainer) ConstraintLayout mDrawerHeaderContainer;
	@BindView(R.id.svDrawerMenuContainer) ScrollView mDrawerMenuContainer;
	@BindView(R.id.tvDrawerHeaderAppName) TextView mDrawerHeaderAppNameTextView;
	@BindView(R.id.ivDrawerHeaderBookmark) ImageView mDrawerHeaderBookMarkImageView;
	@BindView(R.id.ivDrawerHeaderInfo) ImageView mDrawerHeaderInfoImageView;
	/**
	 * This list is only used to switch night mode on the drawer icon buttons in
	 * applyNightModeColors; it includes the istbFontSize view alongside the menu buttons.
	 */
	@BindViews({R.id.btnHighlight, R.id.istbFontSize, R.id.btnResearch, R.id.btnTopic, R.id.btnHymn, R.id.btnPick}) List<IconButton> mIconButtonList;
	/**
	 * These are the same three seek bars as the single fields below; the list is used for bulk
	 * coloring, the single fields for listeners and initial progress.
	 */
	@BindViews({R.id.isbLineSpacing, R.id.isbVerseSpacing, R.id.isbFontSize}) List<IndicatorSeekBar> mIndicatorSeekBarList;

	@BindView(R.id.isbLineSpacing) IndicatorSeekBar mLineSpacingIndicatorSeekBar;
	@BindView(R.id.isbVerseSpacing) IndicatorSeekBar mVerseSpacingIndicatorSeekBar;
	@BindView(R.id.isbFontSize) IndicatorSeekBar mFontSizeIndicatorSeekBar;
	@BindView(R.id.swNightMode) SwitchCompat mNightModeSwitch;
	@BindView(R.id.swVisibleVerseNumber) SwitchCompat mVerseNumberVisibleSwitch;
	@BindView(R.id.swKeepScreenOn) SwitchCompat mKeepScreenOnModeSwitch;
	@BindViews({R.id.btnFontSystem, R.id.btnFontNS, R.id.btnFontNM, R.id.btnFontNG, R.id.btnFontNBG, R.id.btnFontBB}) List<Button> mFontButtonList;

	@BindView(R.id.btnDrawerBibleSupplement) IconButton mBibleSupplementButton;
	@BindView(R.id.btnDrawerHymnMenu) IconButton mHymnButton;
	@BindView(R.id.btnDrawerResearchMenu) IconButton mResearchButton;

	/**
	 * Created in setupDrawer; applyToolbarNightMode returns early while it is still null, so it
	 * must be assigned before toolbar colors are applied.
	 */
	ActionBarDrawerToggle drawerToggle;

	/**
	 * Created when the activity is constructed, so it posts to the main thread; it only carries
	 * the delayed reset of the double-back flag.
	 */
	private Handler handler = new Handler();

	/**
	 * Code of the drawer action to run once the drawer closes, with -1 meaning none: 1 highlight,
	 * 2 store, 3 app info, 4 recommend share, 5 hymn billing check, 6 supplement, 7 research
	 * score, 8 topic list, 9 pick.
	 */
	private int pendingMenuAction = -1;

	private EventLogger analytics;

	//빌링기능
	private BillingManager billingManager;

	//두번 눌러 종료
	private boolean backPressedOnce = false;

	//하이라이트 메뉴 보임 여부
	private boolean highlightMenuVisible = false;

	/**
	 * Progress captured when a seek bar touch starts, so the stop handler can skip the write when
	 * the value did not move.
	 */
	private int lastSeekProgress;

	//결제한 상품 정보 확인 후 콘텐츠 화면으로 이동
	private boolean awaitingPurchaseResult = false;

	/**
	 * Assigned once in setupFragment and cast to BibleTabFragment wherever the activity forwards
	 * work to the fragment.
	 */
	private Fragment currentFragment = null;

	//토픽 리스트 액티비티 이동
	private boolean topicListPending = false;

	/**
	 * Setup order matters: setupDrawer creates drawerToggle before any toolbar coloring, and
	 * setupFragment sets currentFragment before setupSettingViews, because syncing the switches
	 * can fire the night-mode listener, which checks the fragment type.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		analytics = new EventLogger(getContext());

		setupToolbar();
		setupDrawer();
		setupFragment();
		// Expects the AppSettings row to exist; the result of findFirst is dereferenced without a
		// null check here and in setupDrawer.
		setupSettingViews(getPersonalSettingRealm().where(AppSettings.class).findFirst());

		// Runs asynchronously; the dialog and pick data only arrive once the function call
		// completes.
		checkAdvertisement();
	}

	/**
	 * Removes a pending back-press reset so it cannot run after destroy, and releases the billing
	 * manager only if the hymn menu ever created one.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (handler != null) {
			handler.removeCallbacks(resetBackPressedRunnable);
		}

		if (billingManager != null) {
			billingManager.destroy();
		}
	}

	/**
	 * Both checks run on every resume, so returning from another screen picks up research state
	 * changed there.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		showResearchDialogIfNeeded();
		updateResearchButtonVisibility();
	}

	/**
	 * Anything other than a successful task with non-null data is silently ignored, so with no
	 * network nothing is shown and no pick data is set.
	 */
	private void checkAdvertisement() {
		FunctionsApi functionsApi = new FunctionsApi();
		functionsApi.callAdvertisementInformation(new OnCompleteListener<HttpsCallableResult>() {
			@Override
			public void onComplete(Task<HttpsCallableResult> task) {
				if (task.isSuccessful()) {
					if (task.getResult() != null && task.getResult().getData() != null) {
						Gson gson = new Gson();
						// The returned data is converted to its string form and parsed by Gson
						// into AppConfig, so the main and pick lists must be present in that
						// payload.
						String data = task.getResult().getData().toString();
						AppConfig appConfig = gson.fromJson(data, AppConfig.class);

						if (appConfig.app.main.size() > 0) {
							ArrayList<AppConfig.AdItem> list = new ArrayList<>();
							// Milliseconds are divided down to whole seconds to match
							// exp._seconds; for example 5,250 ms becomes 5 s.
							final long curSec = (new Date().getTime() / 1000);
							for (AppConfig.AdItem item : appConfig.app.main) {
								if (item.activated) {
									// An item is kept only while the current second is strictly
									// before its expiry: with curSec 1,000, an expiry of 1,500 is
									// kept and an expiry of 1,000 is dropped.
									if (curSec < item.exp._seconds) {
										list.add(item);
									}
								}
							}

							if (list.size() > 0) {
								// nextInt(size) returns 0 to size-1, so with three live items each
								// has an equal chance of being passed to showAdvertisementDialog.
								int pos = new Random().nextInt(list.size());
								showAdvertisementDialog(list.get(pos));
							}
						}

						// Pick items are handled whether or not an advertisement was shown.
						if (appConfig.app.pick.size() > 0) {
							preloadPickItems(appConfig.app.pick);
						}
					}
				}
			}
		});
	}

	private void setupToolbar() {
		setSupportActionBar(mToolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			// The title is hidden and home-as-up is enabled, so the toolbar shows only the drawer
			// toggle icon and any custom view added later.
			ab.setDisplayShowTitleEnabled(false);
			//show Back Button
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	//하이라이트 메뉴 보임 세팅
	public void setHighlightMenuVisible(boolean visible) {
		// Read by onBackPressed, where true makes back hide the fragment's highlight menu instead
		// of counting toward exit.
		highlightMenuVisible = visible;
	}

	private void setupDrawer() {
		AppSettings settings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

		drawerToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// These calls must follow the toggle's creation; applyToolbarNightMode does nothing while
		// drawerToggle is null.
		applyToolbarNightMode(settings.getTextSetting().isNightMode());
		applyNightModeColors(settings.getTextSetting().isNightMode());

		mDrawerLayout.addDrawerListener(drawerToggle);
		// Navigation is deferred to onDrawerClosed so the next screen starts only after the drawer
		// has slid shut.
		mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// Dispatches the code stored by the menu click handlers; a close with no pending
				// code (-1) falls through and does nothing.
				if (pendingMenuAction == 1) {
					((BibleTabFragment) currentFragment).moveHighlightActivity();
				} else if (pendingMenuAction == 2) {
					Intent intent = new Intent(getContext(), StoreActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
				} else if (pendingMenuAction == 3) {
					Intent intent = new Intent(getContext(), AppInfoActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
				} else if (pendingMenuAction == 4) {
					KakaoRecommendShare.sendRecommend(MainActivity.this.getContext(), null);
				} else if (pendingMenuAction == 8) {
					topicListPending = true;
					((BibleTabFragment) currentFragment).moveTopicListActivity();
				} else if (pendingMenuAction == 9) {
					((BibleTabFragment) currentFragment).movePickActivity();
				} else if (pendingMenuAction == 5) {//찬송가
					// The flag is set before the manager is built so the listener's
					// onPurchasesUpdated knows this request is waiting for a purchase check.
					awaitingPurchaseResult = true;
					billingManager = new BillingManager((Activity) getContext(), createBillingListener());
				} else if (pendingMenuAction == 6) {//보조교재
					Intent intent = new Intent(getContext(), BibleSupplementActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
				} else if (pendingMenuAction == 7) {//연구 결과
					Intent intent = new Intent(getContext(), ResearchScoreActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
				}
				// Reset after every close, so a later close by swipe or back does not repeat the
				// previous action.
				pendingMenuAction = -1;
			}

			@Override
			public void onDrawerStateChanged(int newState) {
			}
		});
		// Aligns the toggle icon with the drawer's current open or closed state.
		drawerToggle.syncState();
	}

	/**
	 * The listeners below capture the settings row and write to it directly, so every change is
	 * persisted the moment it is made.
	 */
	private void setupSettingViews(AppSettings settings) {
		int lineSpacingLevel = settings.getTextSetting().getLineSpacingLevel();
		int verseSpacingLevel = settings.getTextSetting().getVerseSpacingLevel();
		int fontSizeLevel = settings.getTextSetting().getFontSizeLevel();

		final OnSeekChangeListener seekChangeListener = new OnSeekChangeListener() {
			@Override
			public void onSeeking(SeekParams seekParams) {

			}

			@Override
			public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
				// Remembers where the drag began so a tap that leaves the value unchanged can be
				// ignored.
				lastSeekProgress = seekBar.getProgress();
			}

			@Override
			public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
				// For example, a drag that starts and ends at level 3 returns here without opening
				// a transaction.
				if (lastSeekProgress == seekBar.getProgress()) {
					return;
				}

				getPersonalSettingRealm().beginTransaction();
				// The seek bar's view id chooses which level field receives the new progress.
				switch (seekBar.getId()) {
					case R.id.isbFontSize:
						settings.getTextSetting().setFontSizeLevel(seekBar.getProgress());
						break;
					case R.id.isbLineSpacing:
						settings.getTextSetting().setLineSpacingLevel(seekBar.getProgress());
						break;
					case R.id.isbVerseSpacing:
						settings.getTextSetting().setVerseSpacingLevel(seekBar.getProgress());
						break;
				}
				getPersonalSettingRealm().commitTransaction();
			}
		};

		//각각의 세팅 이벤트 처리 부분
		mLineSpacingIndicatorSeekBar.setOnSeekChangeListener(seekChangeListener);
		mVerseSpacingIndicatorSeekBar.setOnSeekChangeListener(seekChangeListener);
		mFontSizeIndicatorSeekBar.setOnSeekChangeListener(seekChangeListener);

		// Progress is set after the listener is attached, but the listener only acts on touch
		// start and stop, so these calls never write to settings.
		mLineSpacingIndicatorSeekBar.setProgress(lineSpacingLevel);
		mVerseSpacingIndicatorSeekBar.setProgress(verseSpacingLevel);
		mFontSizeIndicatorSeekBar.setProgress(fontSizeLevel);

		CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int viewId = buttonView.getId();
				// Keep-screen-on is persisted first, then applied from the stored value.
				if (viewId == R.id.swKeepScreenOn) {
					getPersonalSettingRealm().beginTransaction();
					settings.setKeepScreenOnMode(isChecked);
					getPersonalSettingRealm().commitTransaction();
					applyKeepScreenOn(settings);
				} else if (viewId == R.id.swNightMode) {
					// Night mode is persisted and applied to the content only while the Bible
					// fragment is hosted; the status bar and toolbar are updated in either case.
					if (currentFragment instanceof BibleTabFragment) {
						getPersonalSettingRealm().beginTransaction();
						settings.getTextSetting().setNightMode(isChecked);
						getPersonalSettingRealm().commitTransaction();

						// The container background switches between the night color and white to
						// match the stored mode.
						int backgroundColor;
						if (settings.getTextSetting().isNightMode()) {
							backgroundColor = ResourceUtils.getColor(getContext(), R.color.colorNightMode);
						} else {
							backgroundColor = ResourceUtils.getColor(getContext(), R.color.colorWhite);
						}
						mContainer.setBackgroundColor(backgroundColor);
						applyNightModeColors(isChecked);
						applyTheme(settings);
					}
					applyStatusBarColor(settings);
					applyToolbarNightMode(isChecked);
				} else if (viewId == R.id.swVisibleVerseNumber) {
					// Verse-number visibility is stored only; this activity applies nothing
					// itself.
					if (currentFragment instanceof BibleTabFragment) {
						getPersonalSettingRealm().beginTransaction();
						settings.getTextSetting().setVisibleVerseNumber(isChecked);
						getPersonalSettingRealm().commitTransaction();
					}
				}
			}
		};

		mNightModeSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mKeepScreenOnModeSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mVerseNumberVisibleSwitch.setOnCheckedChangeListener(onCheckedChangeListener);

		// setChecked fires the listener only when the state changes from unchecked, so a stored
		// true value replays the listener at startup, for example rewriting night mode and
		// reapplying its colors and theme.
		mNightModeSwitch.setChecked(settings.getTextSetting().isNightMode());
		mKeepScreenOnModeSwitch.setChecked(settings.isKeepScreenOnMode());
		mVerseNumberVisibleSwitch.setChecked(settings.getTextSetting().isVisibleVerseNumber());

		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Maps each font button to a font name, with "system" for the platform font; an
				// unknown id leaves it null and nothing is written.
				String fontName = null;
				switch (view.getId()) {
					case R.id.btnFontSystem:
						fontName = "system";
						break;
					case R.id.btnFontNS:
						fontName = "NotoSansKR-Medium-Hestia.otf";
						break;
					case R.id.btnFontNM:
						fontName = "NanumMyeongjo.otf";
						break;
					case R.id.btnFontNG:
						fontName = "NanumGothic.otf";
						break;
					case R.id.btnFontNBG:
						fontName = "NanumBarunGothic.otf";
						break;
					case R.id.btnFontBB:
						fontName = "BareunBatangOTFL.otf";
						break;
				}

				if (fontName != null) {
					getPersonalSettingRealm().beginTransaction();
					settings.getTextSetting().setFontName(fontName);
					getPersonalSettingRealm().commitTransaction();
				}
			}
		};

		for (Button button : mFontButtonList) {
			button.setOnClickListener(onClickListener);
		}
	}

	/**
	 * currentFragment is set before the replace transaction commits, so it is usable at once even
	 * though the fragment attaches later.
	 */
	private void setupFragment() {
		BibleTabFragment bibleTabFragment = new BibleTabFragment();
		currentFragment = bibleTabFragment;
		getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, bibleTabFragment).commit();
	}

	@OnClick(R.id.btnDrawerResearchMenu)
	void moveResearchActivity() {
		// Like the other drawer menu handlers, this only stores the action code and closes the
		// drawer; the drawer-closed listener performs the navigation.
		pendingMenuAction = 7;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnDrawerBibleSupplement)
	void moveBibleSupplementActivity() {
		analytics.setSelectContentsLogEvent("supplement_bible");
		pendingMenuAction = 6;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnDrawerHymnMenu)
	void moveHymnActivity() {
		analytics.setSelectContentsLogEvent("hymn");
		pendingMenuAction = 5;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnPick)
	void movePickActivity() {
		analytics.setSelectContentsLogEvent("pick");
		pendingMenuAction = 9;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnTopic)
	void moveTopicActivity() {
		analytics.setSelectContentsLogEvent("topic");
		pendingMenuAction = 8;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnHighlight)
	void moveHighlightActivity() {
		// The research quest is marked as done at the moment the highlight menu is tapped, before
		// the drawer closes.
		ResearchPreferences.setCompleteResearchQuest(getContext(), "ENTER_HIGHLIGHT_PAGE");
		analytics.setSelectContentsLogEvent("highlight_list");
		pendingMenuAction = 1;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnRecommendKakao)
	void recommendKaKao() {
		analytics.setSelectContentsLogEvent("recommend_kakao");
		pendingMenuAction = 4;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnStore)
	void moveStoreActivity() {
		// The store needs a network connection; without one a toast is shown, the drawer stays
		// open and no action is stored.
		if (NetworkUtils.isNetworkConnected(getContext())) {
			analytics.setSelectContentsLogEvent("store");
			pendingMenuAction = 2;
			mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.btnDrawerInfo)
	void moveAppInfoActivity() {
		analytics.setSelectContentsLogEvent("app_info");
		pendingMenuAction = 3;
		mDrawerLayout.closeDrawer(GravityCompat.START);
	}

	@OnClick(R.id.btnDrawerSetting)
	void setVisibilitySettingMenuLayout() {
		// Night mode is read once per click and captured by the animation callbacks, which pick
		// matching arrow icons when the animation ends.
		AppSettings settings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
		boolean isNightMode = settings.getTextSetting().isNightMode();

		if (mSettingContainer.getVisibility() == View.VISIBLE) {
			// Clearing any running animation first lets a quick second tap restart the slide
			// cleanly.
			mSettingContainer.clearAnimation();

			Animation slideOutTop = AnimationUtils.loadAnimation(MainActivity.this.getContext(), R.anim.anim_slide_out_top);
			slideOutTop.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The panel is hidden only after slide-out ends, so the animation stays
					// visible while it runs.
					mSettingContainer.setVisibility(View.GONE);
					mDrawerSettingButton.setDivideLine(true);
					int res;
					if (isNightMode) {
						res = R.drawable.ic_arrow_down_night_mode;
					} else {
						res = R.drawable.ic_arrow_down_default;
					}
					mSettingArrowImageView.setImageResource(res);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			// Scrolls the menu back to the top while the panel slides away.
			mDrawerMenuContainer.smoothScrollTo(0, 0);
			mSettingContainer.setAnimation(slideOutTop);
			slideOutTop.start();
		} else {
			mSettingContainer.clearAnimation();
			// The panel must be visible before slide-in starts, or the animation would have
			// nothing to draw.
			mSettingContainer.setVisibility(View.VISIBLE);

			final Animation slideInTop = AnimationUtils.loadAnimation(MainActivity.this.getContext(), R.anim.anim_slide_in_top);
			slideInTop.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mDrawerSettingButton.setDivideLine(false);
					int res;
					if (isNightMode) {
						res = R.drawable.ic_arrow_up_night_mode;
					} else {
						res = R.drawable.ic_arrow_up_default;
					}

					mSettingArrowImageView.setImageResource(res);

					// Scrolling by the container's measured height brings the opened panel into
					// view; ScrollView limits the target to its maximum scroll position.
					int scrollHeight = mDrawerMenuContainer.getMeasuredHeight();
					mDrawerMenuContainer.smoothScrollTo(0, scrollHeight);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mSettingContainer.setAnimation(slideInTop);
			slideInTop.start();
		}
	}

	private BillingManager.BillingListener createBillingListener() {
		return new BillingManager.BillingListener() {
			@Override
			public void onBillingClientSetupFinished() {
				Logger.i("onBillingClientSetupFinished");
				// Purchases are queried only once the billing client reports that setup has
				// finished.
				billingManager.queryPurchases();
			}

			@Override
			public void onPurchasesUpdated(List<Purchase> purchases) {
				Logger.i("onPurchasesUpdated");
				//업데이트 되면 구매 콜백
				if (awaitingPurchaseResult) {
					// Purchase results are acted on only while a hymn menu request is waiting;
					// other updates are just logged.
					PaidHymnInfo paidHymnInfo = new PaidHymnInfo(getContext());
					// 찬송가 상품 코드와 일치하는 구매 내역이 있는지 확인
					boolean isPaid = false;
					for (Purchase purchase : purchases) {
						Logger.d("getOrderId : " + purchase.getOrderId());
						Logger.d("getSku : " + purchase.getSku());
						Logger.d("getPackageName : " + purchase.getPackageName());
						Logger.d("getPurchaseTime : " + purchase.getPurchaseTime());
						Logger.d("isAutoRenewing : " + purchase.isAutoRenewing());
						// Each purchase's SKU is compared with the hymn product code and the loop
						// stops at the first match; an empty list leaves isPaid false and opens
						// the billing screen.
						if (paidHymnInfo.getCode().equals(purchase.getSku())) {
							isPaid = true;
							break;
						}
					}

					Intent intent;
					if (isPaid) {
						intent = new Intent(getContext(), HymnListActivity.class);
					} else {
						intent = new Intent(getContext(), HymnBillingActivity.class);
					}
					startActivity(intent);
					overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

					// Cleared after one navigation, so further purchase updates do not open the
					// hymn screens again.
					awaitingPurchaseResult = false;
				}
			}

			@Override
			public void onConsumeFinished(String token, int result) {
				Logger.i("onConsumeFinished");
			}
		};
	}

	public void setToolbarCustomLayout(View view) {
		if (mToolbar != null) {
			// Whatever view sits at child index 1 is treated as the previous custom view and
			// removed; passing null therefore only removes it.
			View v = mToolbar.getChildAt(1);
			if (v != null) {
				mToolbar.removeViewAt(1);
			}

			if (view != null) {
				mToolbar.addView(view);
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Back first closes an open drawer, then hides the highlight menu, and only then counts
		// toward exiting.
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			if (highlightMenuVisible) {
				((BibleTabFragment) currentFragment).hideHighlightMenu();
			} else {
				if (backPressedOnce) {
					super.onBackPressed();
					return;
				}

				backPressedOnce = true;
				Toast.makeText(MainActivity.this, R.string.double_back_button_pressed, Toast.LENGTH_SHORT).show();
				// Exit needs a second press within 2000 ms: a press at 0 ms shows the toast, a
				// press at 1500 ms exits, and a press at 2500 ms finds the flag reset and shows
				// the toast again.
				handler.postDelayed(resetBackPressedRunnable, 2000);
			}
		}
	}

	private void showAdvertisementDialog(AppConfig.AdItem adItem) {
		SharedPreferences pref = getSharedPreferences(MainAdvertisementDialogActivity.SHARED_PREF_NAME_ADVERTISEMENT, Context.MODE_PRIVATE);
		boolean isFirstOpen = pref.getBoolean(MainAdvertisementDialogActivity.SHARED_PREF_KEY_IS_FIRST_OPEN, false);
		boolean isOpened = pref.getBoolean(MainAdvertisementDialogActivity.SHARED_PREF_KEY_IS_OPENED, false);
		long time = pref.getLong(MainAdvertisementDialogActivity.SHARED_PREF_KEY_TIME, 0);
		// The dialog stays hidden until the first-open key is stored as true, because its default
		// here is false.
		if (!isFirstOpen) {
			return;
		}

		if (isOpened) {
			return;
		}

		//한시간 단위로 보여줌
		long curTime = new Date().getTime();
		// At least one hour must pass since the stored time: 1000 * 60 * 60 is 3,600,000 ms, so a
		// stored 10,000,000 with a current 12,000,000 returns here, and a stored 0 always passes.
		if (curTime - time < 1000 * 60 * 60) {
			return;
		}

		// The image is preloaded into Glide's disk cache, and the dialog opens only in
		// onResourceReady, so it never opens without its image; a failed load shows nothing.
		RequestBuilder<Drawable> request = Glide.with(this).load(adItem.img).diskCacheStrategy(DiskCacheStrategy.ALL);

		request.addListener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				Intent intent = new Intent(getContext(), MainAdvertisementDialogActivity.class);

				intent.putExtra(MainAdvertisementDialogActivity.EXTRA_KEY_ADV_ID, adItem.id);

				intent.putExtra(MainAdvertisementDialogActivity.EXTRA_KEY_ADV_NAME, adItem.name);
				intent.putExtra(MainAdvertisementDialogActivity.EXTRA_KEY_ADV_IMG, adItem.img);
				intent.putExtra(MainAdvertisementDialogActivity.EXTRA_KEY_ADV_URL, adItem.url);
				// Request code 1401 is the one onActivityResult checks to forward the topic
				// result.
				startActivityForResult(intent, 1401);

				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
				// Returning false lets Glide finish its normal handling of the loaded resource.
				return false;
			}
		}).preload();
		// 미리 다운로드
	}

	private void preloadPickItems(ArrayList<AppConfig.AdItem> items) {
		ArrayList<AppConfig.AdItem> adItems = new ArrayList<>();
		// Uses the same activated and not-expired filter as the advertisements, so the fragment
		// only receives live picks, possibly an empty list.
		long curTime = (new Date().getTime() / 1000);
		for (AppConfig.AdItem item : items) {
			if (item.activated && curTime < item.exp._seconds) {
				adItems.add(item);
				// Each live pick image is fetched ahead of time into the disk cache so it shows at
				// once later.
				Glide.with(this).load(item.img).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
			}
		}

		((BibleTabFragment) currentFragment).setPickData(adItems);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1401) {
			// Only the topic result from the advertisement dialog is handled; other results are
			// ignored.
			if (resultCode == MainAdvertisementDialogActivity.RESULT_TOPIC) {
				//토픽 목록 이동
				((BibleTabFragment) currentFragment).moveTopicListActivity();
			}
		}
	}

	private final Runnable resetBackPressedRunnable = new Runnable() {
		@Override
		public void run() {
			// Posted 2000 ms after the first back press, ending the window for a second press.
			backPressedOnce = false;
		}
	};

	public void setSwitchColor(SwitchCompat switchCompat, boolean isNightMode) {
		int colorOnEnabled;

		if (isNightMode) {
			colorOnEnabled = ResourceUtils.getColor(getContext(), R.color.colorNightModeText);
		} else {
			colorOnEnabled = ResourceUtils.getColor(getContext(), R.color.colorMainTheme);
		}

		int colorOnDisabled = ResourceUtils.getColor(getContext(), R.color.colorGrayInside);
		// The track color is the enabled color at alpha 77 of 255, about 30 percent opacity, so
		// the checked track is a faint version of the thumb color.
		int trackColor = Color.argb(77, Color.red(colorOnEnabled), Color.green(colorOnEnabled), Color.blue(colorOnEnabled));

		int colorOnTransparent = ResourceUtils.getColor(getContext(), R.color.colorDefaultSwitchTrack);

		// A ColorStateList uses the first entry whose states match, so the empty state set must
		// come last as the fallback for unchecked.
		DrawableCompat.setTintList(
				switchCompat.getThumbDrawable(),
				new ColorStateList(
						new int[][]{
								new int[]{android.R.attr.state_checked},
								new int[]{}
						},
						new int[]{
								colorOnEnabled,
								colorOnDisabled
						}
				)
		);


		DrawableCompat.setTintList(
				switchCompat.getTrackDrawable(),
				new ColorStateList(
						new int[][]{
								new int[]{android.R.attr.state_checked},
								new int[]{}
						},
						new int[]{
								trackColor,
								colorOnTransparent
						}
				)
		);
	}

	public AppBarLayout getAppBarLayout() {
		return mAppBarLayout;
	}

	private void applyNightModeColors(boolean isNightMode) {
		int colorMain = ResourceUtils.getColor(getContext(), R.color.colorMainTheme);
		// The drawer header keeps the main theme color in both modes; only the menu background,
		// title, icons and font button backgrounds switch.
		int colorBackground = isNightMode ? ResourceUtils.getColor(getContext(), R.color.colorMainThemeDark) :
				ResourceUtils.getColor(getContext(), R.color.colorWhite);
		int colorTitle = isNightMode ? ResourceUtils.getColor(getContext(), R.color.colorNightModeText) :
				ResourceUtils.getColor(getContext(), R.color.colorWhite);
		int fontButtonBackgroundResId = isNightMode ? R.drawable.bg_font_button_night_mode : R.drawable.bg_font_button;
		int infoImageViewResId = isNightMode ? R.drawable.ic_info_drawer_night_mode : R.drawable.ic_info_drawer_white;
		int arrowResId = isNightMode ? R.drawable.ic_arrow_down_night_mode : R.drawable.ic_arrow_down_default;
		// The arrow points up while the settings panel is open, keeping the icon correct when
		// night mode changes with the panel visible.
		if (mSettingContainer.getVisibility() == View.VISIBLE) {
			arrowResId = isNightMode ? R.drawable.ic_arrow_up_night_mode : R.drawable.ic_arrow_up_default;
		}

		// Seek bar colors are the same in both modes and are reapplied on every call.
		int seekBarColor = ResourceUtils.getColor(getContext(), R.color.colorMainThemeLight);
		int indicatorTextColor = ResourceUtils.getColor(getContext(), R.color.colorWhite);

		mDrawerHeaderContainer.setBackgroundColor(colorMain);
		mDrawerMenuContainer.setBackgroundColor(colorBackground);
		mSettingArrowImageView.setImageResource(arrowResId);
		mDrawerHeaderAppNameTextView.setTextColor(colorTitle);
		mDrawerHeaderBookMarkImageView.setImageResource(R.drawable.ic_bookmark_drawer);
		mDrawerHeaderInfoImageView.setImageResource(infoImageViewResId);

		for (IconButton button : mIconButtonList) {
			button.setNightMode(isNightMode);
		}
		for (Button button : mFontButtonList) {
			button.setBackgroundResource(fontButtonBackgroundResId);
		}
		for (IndicatorSeekBar indicatorSeekBar : mIndicatorSeekBarList) {
			indicatorSeekBar.thumbColor(seekBarColor);
			indicatorSeekBar.progressTrackColor(seekBarColor);
			indicatorSeekBar.indicatorBackgroundColor(seekBarColor);
			indicatorSeekBar.indicatorTextColor(indicatorTextColor);
		}
		setSwitchColor(mNightModeSwitch, isNightMode);
		setSwitchColor(mVerseNumberVisibleSwitch, isNightMode);
		setSwitchColor(mKeepScreenOnModeSwitch, isNightMode);
	}

	private void applyToolbarNightMode(boolean isNightMode) {
		// Returns early until setupDrawer has created the toggle, because the toggle's arrow
		// drawable is tinted below.
		if (drawerToggle == null) {
			return;
		}

		int color = isNightMode ? ResourceUtils.getColor(getContext(), R.color.colorNightModeText) :
				ResourceUtils.getColor(getContext(), R.color.colorBlack);
		int toolbarBackgroundResId = isNightMode ? R.drawable.bg_toolbar_night_mode : R.drawable.bg_toolbar;
		// Tints the drawer toggle icon and swaps the toolbar background to match the mode.
		drawerToggle.getDrawerArrowDrawable().setColor(color);
		mToolbar.setBackgroundResource(toolbarBackgroundResId);
	}

	private void showResearchDialogIfNeeded() {
		// Runs on every resume; when the preferences allow it, the event is logged and the quest
		// flag is stored before the dialog activity starts.
		if (ResearchPreferences.enableShowResearchDialog(getContext())) {
			EventLogger logger = new EventLogger(getContext());
			logger.setVisibleResearchPopUpLogEvent();
			ResearchPreferences.setCompleteResearchQuest(getContext(), "IS_ALREADY_SHOW_DIALOG");
			startActivity(new Intent(getContext(), ResearchDialogActivity.class));
			overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
		}
	}

	private void updateResearchButtonVisibility() {
		// The research menu entry is shown or removed on each resume from the current preference.
		int visibility = ResearchPreferences.enableDrawerResearchMenu(getContext()) ? View.VISIBLE : View.GONE;
		mResearchButton.setVisibility(visibility);
	}

}
