/*
 * Looks up the main screen's drawer, toolbar, settings controls and menu buttons by resource id
 * and stores them in MainActivity's fields. It also routes clicks on ten views to MainActivity's
 * methods. The constructor does every lookup at once and keeps each clickable view in a private
 * field, and unbind later clears the activity's fields and those listeners. Construction must come
 * before unbind, and unbind may run only once, because a second call throws. Several views are
 * bound twice, once to a single field and again inside one of the three lists, so both references
 * point at the same instance.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.warkiz.IndicatorSeekBar.IndicatorSeekBar;
import com.google.android.material.appbar.AppBarLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.views.IconButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * This field and the nine below keep each view that received a click listener, so unbind can
   * detach it; the activity itself has no field for five of them (drawer ad container, highlight,
   * store, topic, pick).
   */
  private View viewDrawerHeader;

  private View viewSetting;

  private View viewBibleSupplement;

  private View viewHymn;

  private View viewResearch;

  private View viewDrawerAd;

  private View viewHighlight;

  private View viewStore;

  private View viewTopic;

  private View viewPick;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * hierarchy; the activity's content view must already be set when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when its id is absent or the view is not
   * the requested class, and the message names the field or method. A layout that lacks any of
   * these ids therefore fails here rather than with a later null.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view is found once and
    // then cast, rather than looked up twice.
    View view;
    target.mDrawerMenuContainer = Utils.findRequiredViewAsType(source, R.id.svDrawerMenuContainer, "field 'mDrawerMenuContainer'", ScrollView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'mContainer'", FrameLayout.class);
    // Found as a plain View first so that the same instance can receive the listener; castView
    // then checks that it is a ConstraintLayout before storing it on the activity.
    view = Utils.findRequiredView(source, R.id.clDrawerHeader, "field 'mDrawerHeaderContainer' and method 'moveAppInfoActivity'");
    target.mDrawerHeaderContainer = Utils.castView(view, R.id.clDrawerHeader, "field 'mDrawerHeaderContainer'", ConstraintLayout.class);
    viewDrawerHeader = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been handled, so a fast double tap calls moveAppInfoActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveAppInfoActivity();
      }
    });
    target.mDrawerHeaderAppNameTextView = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'mDrawerHeaderAppNameTextView'", TextView.class);
    target.mDrawerHeaderBookMarkImageView = Utils.findRequiredViewAsType(source, R.id.ivBookMark, "field 'mDrawerHeaderBookMarkImageView'", ImageView.class);
    target.mDrawerHeaderInfoImageView = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'mDrawerHeaderInfoImageView'", ImageView.class);
    target.mSettingContainer = Utils.findRequiredViewAsType(source, R.id.llSettingContainer, "field 'mSettingContainer'", LinearLayout.class);
    // Same find, cast and listen steps as the header; a click calls setVisibilitySettingMenuLayout
    // on the activity.
    view = Utils.findRequiredView(source, R.id.icBtnSetting, "field 'mDrawerSettingButton' and method 'setVisibilitySettingMenuLayout'");
    target.mDrawerSettingButton = Utils.castView(view, R.id.icBtnSetting, "field 'mDrawerSettingButton'", IconButton.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVisibilitySettingMenuLayout();
      }
    });
    target.mSettingArrowImageView = Utils.findRequiredViewAsType(source, R.id.ivSettingsArrow, "field 'mSettingArrowImageView'", ImageView.class);
    target.mKeepScreenOnModeSwitch = Utils.findRequiredViewAsType(source, R.id.swKeepScreenOn, "field 'mKeepScreenOnModeSwitch'", SwitchCompat.class);
    target.mNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.swNightMode, "field 'mNightModeSwitch'", SwitchCompat.class);
    target.mVerseNumberVisibleSwitch = Utils.findRequiredViewAsType(source, R.id.swVisibleVerseNumber, "field 'mVerseNumberVisibleSwitch'", SwitchCompat.class);
    // These three seek bars are bound again, in the same order, into mIndicatorSeekBarList below,
    // so each field and its list entry hold one view.
    target.mLineSpacingIndicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.isbLineSpacing, "field 'mLineSpacingIndicatorSeekBar'", IndicatorSeekBar.class);
    target.mVerseSpacingIndicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.isbVerseSpacing, "field 'mVerseSpacingIndicatorSeekBar'", IndicatorSeekBar.class);
    target.mFontSizeIndicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.isbFontSize, "field 'mFontSizeIndicatorSeekBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.icBtnBibleSupplement, "field 'mBibleSupplementButton' and method 'moveBibleSupplementActivity'");
    target.mBibleSupplementButton = Utils.castView(view, R.id.icBtnBibleSupplement, "field 'mBibleSupplementButton'", IconButton.class);
    viewBibleSupplement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveBibleSupplementActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBtnHymn, "field 'mHymnButton' and method 'moveHymnActivity'");
    target.mHymnButton = Utils.castView(view, R.id.icBtnHymn, "field 'mHymnButton'", IconButton.class);
    viewHymn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveHymnActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBtnResearch, "field 'mResearchButton' and method 'moveResearchActivity'");
    target.mResearchButton = Utils.castView(view, R.id.icBtnResearch, "field 'mResearchButton'", IconButton.class);
    viewResearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveResearchActivity();
      }
    });
    // The drawer ad container is bound only for its click; the activity keeps no reference to it,
    // and the listener is its only connection.
    view = Utils.findRequiredView(source, R.id.clDrawerAdContainer, "method 'recommendKaKao'");
    viewDrawerAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recommendKaKao();
      }
    });
    // Highlight, store, topic and pick buttons get only listeners here; the activity reaches them
    // as the second to fifth entries of mIconButtonList.
    view = Utils.findRequiredView(source, R.id.icBtnHighlight, "method 'moveHighlightActivity'");
    viewHighlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveHighlightActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBtnStore, "method 'moveStoreActivity'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveStoreActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBtnTopic, "method 'moveTopicActivity'");
    viewTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveTopicActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBtnPick, "method 'movePickActivity'");
    viewPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movePickActivity();
      }
    });
    // Builds a fourteen-entry list in argument order, from the research button first to the
    // font-size button last. listFilteringNull drops nulls, but findRequiredViewAsType has already
    // thrown for any missing id, so all fourteen entries are present. Ids such as
    // icBtnVerseNumber, icBtnNightMode and icBtnKeepScreenOn appear only here, with no field or
    // listener of their own.
    target.mIconButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.icBtnResearch, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnHighlight, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnStore, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnTopic, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnPick, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnHymn, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnBibleSupplement, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnSetting, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnVerseNumber, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnNightMode, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnKeepScreenOn, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnLineSpacing, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnVerseSpacing, "field 'mIconButtonList'", IconButton.class), Utils.findRequiredViewAsType(source, R.id.icBtnFontSize, "field 'mIconButtonList'", IconButton.class));
    // Three seek bars in line-spacing, verse-spacing and font-size order; they are the same
    // instances as the three single seek-bar fields above.
    target.mIndicatorSeekBarList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.isbLineSpacing, "field 'mIndicatorSeekBarList'", IndicatorSeekBar.class), Utils.findRequiredViewAsType(source, R.id.isbVerseSpacing, "field 'mIndicatorSeekBarList'", IndicatorSeekBar.class), Utils.findRequiredViewAsType(source, R.id.isbFontSize, "field 'mIndicatorSeekBarList'", IndicatorSeekBar.class));
    // Six buttons typed as plain Button; index 0 is btnFontNG and index 5 is btnFontBB, following
    // the argument order.
    target.mFontButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnFontNG, "field 'mFontButtonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnFontNM, "field 'mFontButtonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnFontNS, "field 'mFontButtonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnFontSystem, "field 'mFontButtonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnFontNBG, "field 'mFontButtonList'", Button.class), Utils.findRequiredViewAsType(source, R.id.btnFontBB, "field 'mFontButtonList'", Button.class));
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a second unbind call finds null and throws instead of
    // clearing an already released activity.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field that the constructor assigned, so after unbind the activity holds
    // no view from this binding.
    target.mDrawerMenuContainer = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mContainer = null;
    target.mDrawerHeaderContainer = null;
    target.mDrawerHeaderAppNameTextView = null;
    target.mDrawerHeaderBookMarkImageView = null;
    target.mDrawerHeaderInfoImageView = null;
    target.mSettingContainer = null;
    target.mDrawerSettingButton = null;
    target.mSettingArrowImageView = null;
    target.mKeepScreenOnModeSwitch = null;
    target.mNightModeSwitch = null;
    target.mVerseNumberVisibleSwitch = null;
    target.mLineSpacingIndicatorSeekBar = null;
    target.mVerseSpacingIndicatorSeekBar = null;
    target.mFontSizeIndicatorSeekBar = null;
    target.mBibleSupplementButton = null;
    target.mHymnButton = null;
    target.mResearchButton = null;
    target.mIconButtonList = null;
    target.mIndicatorSeekBarList = null;
    target.mFontButtonList = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view; the kept view fields are nulled only after their listeners are
    // removed.
    viewDrawerHeader.setOnClickListener(null);
    viewDrawerHeader = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBibleSupplement.setOnClickListener(null);
    viewBibleSupplement = null;
    viewHymn.setOnClickListener(null);
    viewHymn = null;
    viewResearch.setOnClickListener(null);
    viewResearch = null;
    viewDrawerAd.setOnClickListener(null);
    viewDrawerAd = null;
    viewHighlight.setOnClickListener(null);
    viewHighlight = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewTopic.setOnClickListener(null);
    viewTopic = null;
    viewPick.setOnClickListener(null);
    viewPick = null;
  }
}
