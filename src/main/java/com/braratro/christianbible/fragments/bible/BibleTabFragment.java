/*
 * Hosts the Bible reader's tab strip: one BiblePagerFragment page per saved verse reference, a
 * bottom tab labelling each reference, and a toolbar with translation, book, chapter and search
 * buttons for the current tab. Tab data and the night-mode flag come from the single AppSettings
 * record in the personal-settings Realm, and change listeners on both redraw tab labels and
 * colours after later writes. Toolbar buttons, the pick button and the public move methods open
 * screens with request codes, and onActivityResult sends each returned chapter or verse to the
 * current tab's pager fragment. The selected tab is kept both in currentTabIndex and in
 * AppSettings, and tab setup needs the ButterKnife views bound first.
 */
package com.braratro.christianbible.fragments.bible;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.activities.BibleChapterOnlySelectActivity;
import com.braratro.christianbible.activities.BibleHighlightActivity;
import com.braratro.christianbible.activities.BibleSearchActivity;
import com.braratro.christianbible.activities.BibleTranslationMultiSelectActivity;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.activities.PickVerseActivity;
import com.braratro.christianbible.activities.TopicBillingActivity;
import com.braratro.christianbible.activities.TopicListActivity;
import com.braratro.christianbible.fragments.base.ToolbarFragment;
import com.braratro.christianbible.views.BottomArrowButton;
import com.braratro.christianbible.views.NoSwipeViewPager;

import app.util.Logger;
import app.util.ResearchPreferences;
import app.util.ResourceUtils;
import app.util.VisibilityAnimator;

import app.analytics.EventLogger;
import adapter.bible.FragmentListAdapter;
import app.network.model.AppConfig;
import app.data.bible.AppSettings;
import app.data.bible.TextSetting;
import app.data.bible.VerseReference;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmChangeListener;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class BibleTabFragment extends ToolbarFragment {

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning screens
     * apart only by these values, so each must stay distinct.
     */
    private static final int REQ_CODE_TRANSLATION_SELECT = 1111;
    private static final int REQ_CODE_BOOK_SELECT = 1112;
    private static final int REQ_CODE_CHAPTER_SELECT = 1113;
    private static final int REQ_CODE_SEARCH = 1114;
    private static final int REQ_CODE_HIGHLIGHT = 1115;
    private static final int REQ_CODE_TOPIC_LIST = 1202;
    private static final int REQ_CODE_TOPIC_BILLING = 1203;
    private static final int REQ_CODE_PICK_VERSE = 1301;
    /**
     * Live Realm list holding one saved reference per tab, in tab order; it stays null until
     * setupDataBindings runs, which the click listener and onActivityResult check for.
     */
    private RealmList<VerseReference> tabInformationList;
    private TextSetting textSetting;
    @BindView(R.id.noSwipeViewPager)
    NoSwipeViewPager mNoSwipeViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.fabPick)
    FloatingActionButton mFabPick;
    private FragmentListAdapter pagerAdapter;
    private EventLogger eventLogger;

    private LinearLayout appBarContainer;
    private BottomArrowButton translationButton;
    private BottomArrowButton bookButton;
    private BottomArrowButton chapterButton;
    private ImageView searchIcon;

    /**
     * Views from each tab's custom layout, indexed by tab position; setupTabs fills the three
     * lists together, and applyTabColors and updateTab read them by that same index.
     */
    private ArrayList<ConstraintLayout> tabContainers = new ArrayList<>();
    private ArrayList<TextView> translationLabels = new ArrayList<>();
    private ArrayList<TextView> positionLabels = new ArrayList<>();
    /**
     * Index of the selected tab, used for tabInformationList, the label lists and the pager
     * adapter alike.
     */
    private int currentTabIndex = 0;
    /**
     * Lets hideMenu and showMenu run their animations only when the visibility actually changes.
     */
    private boolean menuHidden = false;

    /**
     * Activated, unexpired ads kept by setPickData; movePickActivity picks one of them at random.
     */
    private ArrayList<AppConfig.AdItem> pickAdvertisements = new ArrayList<>();

    /**
     * Shared by the four toolbar views from createToolbarLayout; each branch opens a selection
     * screen for the current tab, and the choice comes back through onActivityResult under the
     * matching request code.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored until setupDataBindings has loaded the tab list, because the
            // book, chapter and search branches read the current tab's reference.
            if (tabInformationList == null) {
                return;
            }

            switch ( v.getId() ) {
                case R.id.btnTranslation:
                    eventLogger.setSelectContentsLogEvent("translation_select");

                    Intent translationIntent = new Intent(getActivity(), BibleTranslationMultiSelectActivity.class);
                    startActivityForResult(translationIntent, REQ_CODE_TRANSLATION_SELECT);
                    getActivity().overridePendingTransition( R.anim.anim_slide_in_top, R.anim.anim_fade_out );
                    break;
                case R.id.btnBook:
                    ResearchPreferences.setCompleteResearchQuest( getContext(), "ENTER_BOOK_SELECT_PAGE" );

                    eventLogger.setSelectContentsLogEvent("book_select");

                    // Book selection and search are both keyed by the current tab's first
                    // translation.
                    int bookSelectId = tabInformationList.get(currentTabIndex).getFirstTranslationId();
                    Intent bookSelectIntent = new Intent(getActivity(), BibleBookSelectActivity.class);
                    bookSelectIntent.putExtra("FIRST_TRANSLATION_ID", bookSelectId);
                    startActivityForResult(bookSelectIntent, REQ_CODE_BOOK_SELECT);
                     getActivity().overridePendingTransition( R.anim.anim_slide_in_top, R.anim.anim_fade_out );
                    break;
                case R.id.btnChapter:
                    // Chapter selection needs only the current tab's book, whose chapters it
                    // lists.
                    int bookId = tabInformationList.get(currentTabIndex).getBookId();
                    Intent chapterSelectIntent = new Intent(getActivity(), BibleChapterOnlySelectActivity.class);
                    chapterSelectIntent.putExtra("BOOK_ID", bookId);
                    startActivityForResult(chapterSelectIntent, REQ_CODE_CHAPTER_SELECT);
                    getActivity().overridePendingTransition( R.anim.anim_slide_in_top, R.anim.anim_fade_out );
                    break;
                case R.id.ivSearch:
                    eventLogger.setSelectContentsLogEvent("search");

                    int searchTranslationId = tabInformationList.get(currentTabIndex).getFirstTranslationId();
                    Intent searchIntent = new Intent(getActivity(), BibleSearchActivity.class);
                    searchIntent.putExtra("FIRST_TRANSLATION_ID", searchTranslationId);
                    startActivityForResult(searchIntent, REQ_CODE_SEARCH);
                    getActivity().overridePendingTransition( R.anim.anim_slide_in_top, R.anim.anim_fade_out );
                    break;
            }
        }
    };

    /**
     * Reads the tab list and text setting from AppSettings, builds the tabs, then adds listeners
     * so later Realm writes redraw them; textSetting must be set before setupTabs, which reads its
     * night mode.
     */
    private void setupDataBindings() {

        // The AppSettings row is expected to exist, since its fields are read with no null check.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        tabInformationList = appSettings.getTabInformationList();
        textSetting = appSettings.getTextSetting();

        setupTabs();

        tabInformationList.addChangeListener(new OrderedRealmCollectionChangeListener<RealmList<VerseReference>>() {
            @Override
            public void onChange(RealmList<VerseReference> elements, OrderedCollectionChangeSet changeSet) {

                // Returns when Realm passes no change set, so only reported changes redraw tabs.
                if (changeSet == null) {
                    return;
                }

                // Each changed range refreshes every tab it covers.
                for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
                    // Example: a range starting at 1 with length 2 refreshes tabs 1 and 2.
                    for ( int i = range.startIndex; i < range.startIndex + range.length; i++ ) {
                        updateTab( i, elements.get( i ) );
                    }
                }
            }
        });

        textSetting.addChangeListener(new RealmChangeListener<TextSetting>() {
            @Override
            public void onChange(TextSetting textSetting) {
                // A night-mode change restyles the tab strip and the toolbar together.
                applyTabColors( textSetting.isNightMode() );
                applyToolbarTheme( textSetting.isNightMode() );
            }
        });
    }

    /**
     * Builds a new pager adapter with one page fragment per saved reference, gives each tab a
     * custom view and records its views, then fills every label, applies the theme and resets the
     * selected tab to 0 in both the field and AppSettings.
     */
    private void setupTabs() {
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        RealmList<VerseReference> tabInfoList = appSettings.getTabInformationList();

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        // A recreated view brings new tab views, so the ones of an earlier view are dropped.
        tabContainers.clear();
        translationLabels.clear();
        positionLabels.clear();
        for ( int i = 0; i < tabInfoList.size(); i++ ) {
            // Each page fragment gets its index, the same as its reference's position in the saved
            // list.
            pagerAdapter.addFragment( BiblePagerFragment.newInstance(i) );
        }
        mNoSwipeViewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the shown page attached instead of destroyed.
        mNoSwipeViewPager.setOffscreenPageLimit(4);

        // setupWithViewPager creates one tab per adapter page, so the tab count below equals the
        // saved list size.
        mTabLayout.setupWithViewPager(mNoSwipeViewPager);

        for ( int i = 0 ; i < mTabLayout.getTabCount() ; i++ ) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            // A missing tab or custom view is skipped and gets no entry in the three view lists.
            if ( tab == null ) {
                continue;
            }

            tab.setCustomView(R.layout.item_bible_bottom_tab);

            View tabView = tab.getCustomView();

            if ( tabView == null ) {
                continue;
            }

            ConstraintLayout container = tabView.findViewById(R.id.clContainer);
            TextView translationLabel = tabView.findViewById(R.id.tvTranslation);
            TextView positionLabel = tabView.findViewById(R.id.tvBiblePosition);

            this.tabContainers.add(container);
            this.translationLabels.add(translationLabel);
            this.positionLabels.add(positionLabel);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ResearchPreferences.setCompleteResearchQuest( getContext(), "SELECT_TAB" );

                eventLogger.setSelectContentsLogEvent("tab", String.valueOf(tab.getPosition()));

                // Runs before currentTabIndex changes, so the highlight menu closed is the one on
                // the tab being left.
                hideHighlightMenu();

                currentTabIndex = tab.getPosition();

                // update position
                AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
                // The selection is stored inside a write transaction, as Realm requires for
                // changes to managed objects.
                getPersonalSettingRealm().beginTransaction();
                appSettings.setCurrentTabPosition( tab.getPosition() );
                getPersonalSettingRealm().commitTransaction();

                // update ui
                AppSettings freshAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
                VerseReference info = freshAppSettings.getTabInformationList().get(currentTabIndex);
                updateTab( currentTabIndex, info );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Fills labels for every tab; only the tab equal to currentTabIndex at this point also
        // updates the toolbar.
        int i = 0;
        for ( VerseReference info : tabInfoList ) {
            updateTab( i++, info );
        }

        // 탭 초기 테마 설정
        applyTabColors( textSetting.isNightMode() );
        applyToolbarTheme( textSetting.isNightMode() );

        // default
        AppSettings freshAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        getPersonalSettingRealm().beginTransaction();
        freshAppSettings.setCurrentTabPosition(0);
        getPersonalSettingRealm().commitTransaction();
        currentTabIndex = 0;
    }

    /**
     * Gives every tab the day or night background and text colours, returning early while the tab
     * layout is unbound; it reads the view lists by tab index, so they need one entry per tab as
     * setupTabs adds them.
     */
    private void applyTabColors( boolean nightMode ) {

        if ( mTabLayout == null ) {
            return;
        }

        int backgroundTab;
        ColorStateList textTabColor;

        if ( nightMode ) {
            backgroundTab = R.drawable.bg_bottom_tab_item_night_mode;
            textTabColor = ResourceUtils.getColorStateList( getContext(), R.color.xml_text_bottom_tab_item_night_mode );
        } else {
            backgroundTab = R.drawable.bg_bottom_tab_item;
            textTabColor = ResourceUtils.getColorStateList( getContext(), R.color.xml_text_bottom_tab_item );
        }

        int tabCount = mTabLayout.getTabCount();
        for ( int i = 0; i < tabCount; i++ ) {
            ConstraintLayout container = tabContainers.get(i);
            TextView translationLabel = translationLabels.get(i);
            TextView positionLabel = positionLabels.get(i);

            container.setBackgroundResource(backgroundTab);
            positionLabel.setTextColor(textTabColor);
            translationLabel.setTextColor(textTabColor);
        }
    }

    /**
     * Restyles the toolbar views from createToolbarLayout for day or night; returns early without
     * a context, since the colour lookups need one.
     */
    private void applyToolbarTheme( boolean nightMode ) {

        Context context = getContext();
        if ( context == null ) {
            return;
        }

        // toolbar colors
        int backgroundToolbar;
        int textToolbarColor;
        int arrowToolbarImage;
        int searchToolbarImage;

        if ( nightMode ) {
            backgroundToolbar = R.drawable.bg_toolbar_night_mode;
            textToolbarColor = ResourceUtils.getColor( getContext(), R.color.colorNightModeText );
            arrowToolbarImage = R.drawable.ic_arrow_down_night_mode;
            searchToolbarImage = R.drawable.ic_search_night_mode;
        } else {
            backgroundToolbar = R.drawable.bg_toolbar;
            textToolbarColor = ResourceUtils.getColor( getContext(), R.color.colorDefaultText );
            arrowToolbarImage = R.drawable.ic_arrow_down_default;
            searchToolbarImage = R.drawable.ic_search_black;
        }

        // apply
        appBarContainer.setBackgroundResource(backgroundToolbar);

        translationButton.setTextColor(textToolbarColor);
        bookButton.setTextColor(textToolbarColor);
        chapterButton.setTextColor(textToolbarColor);

        translationButton.setArrowImage(arrowToolbarImage);
        bookButton.setArrowImage(arrowToolbarImage);
        chapterButton.setArrowImage(arrowToolbarImage);

        searchIcon.setImageResource(searchToolbarImage);
    }

    /**
     * Looks up the reference's two translations, book, chapter and verse by id in the Bible Realm,
     * writes the tab's position and translation labels, and for the current tab alone also sets
     * the toolbar buttons. Returns without changes for a negative position or when book, chapter
     * or verse isn't found.
     */
    private void updateTab( int pos, VerseReference info ) {

        int firstId = info.getFirstTranslationId();
        int secondId = info.getSecondTranslationId();
        int bookId = info.getBookId();
        int chapterId = info.getChapterId();
        int verseId = info.getVerseId();

        Translation translation1 = getBibleRealm().where( Translation.class ).equalTo("id", firstId).findFirst();

        Translation translation2 = getBibleRealm().where( Translation.class ).equalTo("id", secondId).findFirst();

        Book book = getBibleRealm().where( Book.class ).equalTo("id", bookId).findFirst();

        Chapter chapter = getBibleRealm().where( Chapter.class ).equalTo("id", chapterId).findFirst();

        Verse verse = getBibleRealm().where( Verse.class ).equalTo("id", verseId).findFirst();

        if ( pos < 0 ) {
            return;
        }

        if (book == null || chapter == null || verse == null ) {
            return;
        }

        // update tab infos
        {
            // Example: abbreviation "Gen", chapter label "1" and verse label "3" give "Gen 1 : 3".
            String position =  book.getTitleAbbr() + " " + chapter.getLabel() + " : " + verse.getLabel();
            positionLabels.get(pos).setText( position );
            translationLabels.get(pos).setText( translation1.getName() );
        }

        // Tabs other than the current one leave the shared toolbar alone.
        if ( currentTabIndex != pos ) {
            return;
        }

        // update current top position
        {
            // Without a second translation the button shows one name; otherwise it shows both.
            if ( translation2 == null ) {
                translationButton.setText( translation1.getName() );
            } else {
                translationButton.setText( translation1.getName(), translation2.getName() );
            }

            bookButton.setText( book.getTitle() );

            // The book's chapter suffix is appended straight after the label, with no space.
            String chapterText = chapter.getLabel() + book.getChapterSuffix();
            chapterButton.setText( chapterText );
        }
    }

    /**
     * Delegates to the current tab's page; the cast relies on the adapter holding only
     * BiblePagerFragment pages, as setupTabs adds them.
     */
    public void hideHighlightMenu() {
        BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
        fragment.hideHighlightMenu();
    }

    /**
     * Hides the host's app bar, the pick button and the tab strip with animation, and showMenu
     * reverses it; the cast needs the host activity to be MainActivity.
     */
    public void hideMenu() {

        if ( menuHidden ) {
            return;
        }

        menuHidden = true;

        MainActivity mainActivity = ((MainActivity)getActivity());
        VisibilityAnimator.hideView(mainActivity.getAppBarLayout(), true);
        VisibilityAnimator.hideView(mFabPick, false);
        VisibilityAnimator.hideView(mTabLayout, false);
    }

    public boolean isMenuHidden() {
        return menuHidden;
    }

    /**
     * The result returns under REQ_CODE_HIGHLIGHT and moves the current tab to the chosen verse.
     */
    public void moveHighlightActivity() {
        Intent intent = new Intent( getContext(), BibleHighlightActivity.class);
        startActivityForResult( intent, REQ_CODE_HIGHLIGHT );
        getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    /**
     * When billing returns RESULT_OK with a result intent, onActivityResult goes on to open the
     * topic list.
     */
    public void moveTopicBillingActivity() {
        Intent intent = new Intent( getContext(), TopicBillingActivity.class);
        startActivityForResult( intent, REQ_CODE_TOPIC_BILLING );
        getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    public void moveTopicListActivity() {
        Intent intent = new Intent( getContext(), TopicListActivity.class);
        startActivityForResult( intent, REQ_CODE_TOPIC_LIST );
        getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    /**
     * Sends the current tab's first translation and, when any ad passed setPickData's filter, the
     * fields of one ad chosen at random; with no ads those extras are left out.
     */
    public void movePickActivity() {
        Intent intent = new Intent( getContext(), PickVerseActivity.class);

        VerseReference info = tabInformationList.get(currentTabIndex);
        int firstTranslationId = info.getFirstTranslationId();
        intent.putExtra("FIRST_TRANSLATION_ID", firstTranslationId);

        if (pickAdvertisements.size() > 0 ) {
            Random random = new Random();
            // nextInt(size) yields 0 to size - 1, e.g. 0, 1 or 2 for three ads.
            int randomIndex = random.nextInt(pickAdvertisements.size());

            AppConfig.AdItem adItem = pickAdvertisements.get(randomIndex);
            intent.putExtra("adv_id", adItem.id);
            intent.putExtra("adv_name", adItem.name);
            intent.putExtra("adv_img", adItem.img);
            intent.putExtra("adv_url", adItem.url);
        }

        startActivityForResult( intent, REQ_CODE_PICK_VERSE );
        getActivity().overridePendingTransition( R.anim.anim_slide_in_top, R.anim.anim_fade_out );
    }

    public void showMenu() {
        if ( !menuHidden ) {
            return;
        }

        menuHidden = false;

        MainActivity mainActivity = ((MainActivity)getActivity());
        VisibilityAnimator.showView(mainActivity.getAppBarLayout(), true);
        VisibilityAnimator.showView(mFabPick, false);
        VisibilityAnimator.showView(mTabLayout, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Logger.i("onActivityResult");

        Logger.i( "requestCode : " + requestCode );
        Logger.i( "resultCode : " + resultCode );

        if ( intent == null ) {
            return;
        }

        if ( pagerAdapter == null ) {
            return;
        }

        if ( tabInformationList == null ) {
            return;
        }

        int id;

        // Book and chapter screens both return a chapter id, and the page fragment jumps to that
        // chapter.
        if ( requestCode == REQ_CODE_BOOK_SELECT ) {
            if (intent.getExtras() == null) {
                return;
            }

            intent.getExtras().getInt("BOOK_ID");

            id = intent.getExtras().getInt("CHAPTER_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.movePage( id );
        } else if ( requestCode == REQ_CODE_CHAPTER_SELECT ) {
            if (intent.getExtras() == null) {
                return;
            }

            id = intent.getExtras().getInt("CHAPTER_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.movePage( id );
        } else if ( requestCode == REQ_CODE_TRANSLATION_SELECT ) {
            AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

            VerseReference tabInfo = appSettings.getTabInformationList().get( currentTabIndex );
            int chapterId = tabInfo.getChapterId();

            Chapter chapter = getBibleRealm().where(Chapter.class)
                    .equalTo("id", chapterId)
                    .findFirst();

            Chapter firstChapter = getBibleRealm().where(Chapter.class)
                    .equalTo("translation_id", chapter.getTranslationId())
                    .findFirst();

            int chapterOffset = chapterId - firstChapter.getId();

            // Reads the current tab again to get its first translation id.
            appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
            tabInfo = appSettings.getTabInformationList().get( currentTabIndex );
            int firstTranslationId = tabInfo.getFirstTranslationId();

            firstChapter = getBibleRealm().where(Chapter.class)
                    .equalTo("translation_id", firstTranslationId)
                    .findFirst();

            int movePosition = firstChapter.getId() + chapterOffset;
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.movePage( movePosition );
        } else if ( requestCode == REQ_CODE_SEARCH ) {
            if (intent.getExtras() == null) {
                return;
            }

            int chapterId = intent.getExtras().getInt("CHAPTER_ID");
            int verseId = intent.getExtras().getInt("VERSE_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.moveSelectMarkVerse(chapterId, verseId);
        } else if ( requestCode == REQ_CODE_HIGHLIGHT ) {
            if (intent.getExtras() == null) {
                return;
            }

            int chapterId = intent.getExtras().getInt("EXTRA_KEY_CHAPTER_ID");
            int verseId = intent.getExtras().getInt("EXTRA_KEY_VERSE_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.moveSelectMarkVerse(chapterId, verseId);
        } else if ( requestCode == REQ_CODE_TOPIC_LIST ) {
            if (intent.getExtras() == null) {
                return;
            }

            int chapterId = intent.getExtras().getInt("EXTRA_KEY_CHAPTER_ID");
            int verseId = intent.getExtras().getInt("EXTRA_KEY_VERSE_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.moveSelectMarkVerse(chapterId, verseId);
        } else if ( requestCode == REQ_CODE_PICK_VERSE ) {
            if (intent.getExtras() == null) {
                return;
            }

            int chapterId = intent.getExtras().getInt("CHAPTER_ID");
            int verseId = intent.getExtras().getInt("VERSE_ID");
            BiblePagerFragment fragment = (BiblePagerFragment) pagerAdapter.getItem(currentTabIndex);
            fragment.moveSelectMarkVerse(chapterId, verseId);
        } else if ( requestCode == REQ_CODE_TOPIC_BILLING ) {
            if ( resultCode == Activity.RESULT_OK ) {
                moveTopicListActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view or click can use it.
        eventLogger = new EventLogger(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView( inflater, container, savedInstanceState );
        View v = inflater.inflate(R.layout.fragment_bible_tab, container, false);

        // Binding comes before setupDataBindings, which uses the bound pager and tab layout.
        ButterKnife.bind(this, v);
        setupDataBindings();
        return v;
    }

    /**
     * The listeners are tied to the old view's tabs and would otherwise keep redrawing views no
     * longer shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView registers them again.
        tabInformationList.removeAllChangeListeners();
        textSetting.removeAllChangeListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNoSwipeViewPager.setAdapter(null);
        // With the adapter null, onActivityResult returns early.
        pagerAdapter = null;
        tabInformationList.removeAllChangeListeners();
        textSetting.removeAllChangeListeners();
    }

    @Override
    protected View createToolbarLayout(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.app_bar_contents_bible, container, false);

        appBarContainer = v.findViewById(R.id.llContainer);
        translationButton = v.findViewById(R.id.btnTranslation);
        bookButton = v.findViewById(R.id.btnBook);
        chapterButton = v.findViewById(R.id.btnChapter);
        searchIcon = v.findViewById(R.id.ivSearch);

        translationButton.setOnClickListener( toolbarClickListener );
        bookButton.setOnClickListener( toolbarClickListener );
        chapterButton.setOnClickListener( toolbarClickListener );
        searchIcon.setOnClickListener( toolbarClickListener );

        return v;
    }

    /**
     * Bound to the pick button by the generated view binding, which debounces its clicks.
     */
    @OnClick
    void onPick() {
        movePickActivity();
    }

    /**
     * Replaces the stored list with the items that are activated and expire later than now, in
     * whole seconds. Example: a clock of 5,000,999 ms gives 5,000 seconds, so an item expiring at
     * 5,000 is dropped and one at 5,001 kept.
     */
    public void setPickData( ArrayList<AppConfig.AdItem> adPickList ) {
        Date now = new Date();
        long nowInSeconds = now.getTime()/1000;

        pickAdvertisements.clear();
        for ( AppConfig.AdItem item : adPickList ) {
            if ( item.activated && nowInSeconds < item.exp._seconds ) {
                pickAdvertisements.add(item);
            }
        }
    }
}
