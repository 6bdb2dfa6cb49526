/*
 * Shows one tab's Bible text as a ViewPager with one page per chapter of the tab's first
 * translation, and keeps the tab's saved position in the personal-settings Realm. onCreate reads
 * the tab's VerseReference, onCreateView binds the views and builds the pages through initPager
 * and setupPages, and each page change writes the new chapter, book and verse back through
 * saveCurrentPosition. Child verse-list pages report the current page and scroll position through
 * the public setters. The highlight menu acts on the verses selected on that page, either saving
 * or deleting highlights or copying the verses to the clipboard.
 */
package com.braratro.christianbible.fragments.bible;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.MainActivity;
import com.braratro.christianbible.fragments.base.StyledTextFragment;
import com.braratro.christianbible.realm.VerseTextUtils;

import adapter.bible.VerseFragmentAdapter;

import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.bible.VerseReference;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.util.Logger;
import app.util.VisibilityAnimator;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;

public class BiblePagerFragment extends StyledTextFragment {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.rlHighlightMenu)
    RelativeLayout mHighlightMenu;

    @BindView(R.id.tvSaveHighlight)
    TextView mSaveHighlightButton;

    /**
     * Index into AppSettings' tab information list; it selects the VerseReference that this
     * fragment reads and writes.
     */
    private int tabPosition = 0;
    /**
     * These ids are defaults until onCreate copies them from the tab's VerseReference; setupPages
     * later replaces both translation ids with the values it compares against.
     */
    private int firstTranslationId = 1;
    private int secondTranslationId = 0;
    private int bookId = 1;
    private int chapterId = 1;

    /**
     * Sorted by id, and a page index is computed as chapterId minus the first chapter's id, so the
     * page mapping relies on chapter ids being consecutive within a translation.
     */
    private RealmResults<Chapter> chapters;
    /**
     * Paired with chapters by list position, not by id, so page i shows chapters.get(i) next to
     * secondChapters.get(i).
     */
    private RealmResults<Chapter> secondChapters;

    /**
     * When true the save button deletes highlights instead of adding them; saveHighlight flips it
     * after each save.
     */
    private boolean deleteHighlight;
    /**
     * Set by child pages through setCurrentPagerItemPosition; it decides which page's selection
     * the highlight and copy actions use.
     */
    private int currentPagerItemPosition;
    /**
     * Set by moveSelectMarkVerse before it rebuilds the pages, and read back through
     * isStartSelectMarkAnimation.
     */
    private boolean startSelectMarkAnimation;

    private Unbinder binding;

    /**
     * The tab index travels in the arguments Bundle so onCreate can read it again when the
     * fragment is recreated.
     */
    public static BiblePagerFragment newInstance(int tabPosition) {
        BiblePagerFragment fragment = new BiblePagerFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_TAB_POSITION_ID", tabPosition);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("ARG_TAB_POSITION_ID");
            // Assumes AppSettings exists and the list holds an entry at tabPosition; findFirst
            // returning null would throw here.
            VerseReference verseReference = getPersonalSettingRealm().where(AppSettings.class).findFirst().getTabInformationList().get(tabPosition);
            firstTranslationId = verseReference.getFirstTranslationId();
            secondTranslationId = verseReference.getSecondTranslationId();
            bookId = verseReference.getBookId();
            chapterId = verseReference.getChapterId();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bible_pager, container, false);

        binding = ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because initPager uses mViewPager.
        initPager();

        return view;
    }

    /**
     * Derives the chapter from the page offset, for example first chapter id 1001 and position 3
     * give chapter 1004, then looks up its book and the verse to store. Nothing is written when
     * there is no parent fragment. The second translation id is not saved here.
     */
    private void saveCurrentPosition(int position){
        BibleTabFragment parentFragment = (BibleTabFragment) getParentFragment();

        if(parentFragment != null){
            chapterId = chapters.get(0).getId();
            chapterId += position;
            bookId = getBibleRealm().where(Chapter.class).equalTo("id", chapterId).findFirst().getBookId();
            int verseId = getLastPositionVerseId(position);

            // A verse id of 0 means the adapter has no scroll position for that page yet, so the
            // chapter's lowest verse id is stored instead.
            if(verseId == 0){
                verseId = getBibleRealm().where(Verse.class).equalTo("chapter_id", chapterId).findAll().sort("id", Sort.ASCENDING).first().getId();
            }

            Logger.i("VERSE ID : " + verseId);
            VerseReference verseReference =
                    getPersonalSettingRealm().where(AppSettings.class).findFirst().getTabInformationList().get(tabPosition);

            // Realm objects may only be changed inside a write transaction on their Realm.
            getPersonalSettingRealm().beginTransaction();
            verseReference.setFirstTranslationId(firstTranslationId);
            verseReference.setBookId(bookId);
            verseReference.setChapterId(chapterId);
            verseReference.setVerseId(verseId);
            getPersonalSettingRealm().commitTransaction();
        }
    }

    private void initPager() {
        // Keeps one page on each side alive, so neighbouring chapters do not have to be rebuilt
        // when swiped in.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        VerseReference verseReference = getPersonalSettingRealm().where(AppSettings.class).findFirst().getTabInformationList().get(tabPosition);
        // Restores the saved chapter and verse without the select-mark scroll.
        setupPages(verseReference.getChapterId(), verseReference.getVerseId(), false);
    }

    /**
     * Rebuilds the adapter only on first use or when either translation id has changed; otherwise
     * it just moves to the page for chapterId. verseId is passed only to the page of that chapter.
     */
    private void setupPages(int chapterId, int verseId, boolean moveSelectMark) {

        if(this.getChildFragmentManager() == null ) return;

        this.chapterId = chapterId;
        // The first translation is taken from the target chapter itself, so jumping to a chapter
        // of another translation forces a rebuild.
        int firstTranslationId = getBibleRealm().where(Chapter.class).equalTo("id", this.chapterId).findFirst().getTranslationId();
        int secondTranslationId = getPersonalSettingRealm().where(AppSettings.class).findFirst().getTabInformationList().get(tabPosition).getSecondTranslationId();

        /* 처음이거나 TranslationId 가 바뀐 경우에만
         * 새로운 Adapter DataSet 초기화 */
        if(chapters == null || this.firstTranslationId != firstTranslationId || this.secondTranslationId != secondTranslationId ){
            this.firstTranslationId = firstTranslationId;
            this.secondTranslationId = secondTranslationId;

            // Detaches the old adapter before its child fragments are replaced by the new one.
            mViewPager.setAdapter(null);
            VerseFragmentAdapter pagerAdapter = new VerseFragmentAdapter(getChildFragmentManager());

            chapters = getBibleRealm().where(Chapter.class).equalTo("translation_id", firstTranslationId).findAll().sort("id", Sort.ASCENDING);
            secondChapters = getBibleRealm().where(Chapter.class).equalTo("translation_id", secondTranslationId).findAll().sort("id", Sort.ASCENDING);

            for (int i = 0,count = chapters.size(); i < count; i++) {
                Chapter chapter = chapters.get(i);

                int secondChapterId = 0;

                // With no second translation (id 0 matches no chapters) each page gets
                // secondChapterId 0.
                if(secondChapters != null && secondChapters.size() > 0) {
                    secondChapterId = secondChapters.get(i).getId();
                }

                if(chapter.getId() == chapterId) {
                    // Offset of the target verse in the chapter, plus one unless it is zero; for
                    // example first verse id 500 and verseId 503 give 4, while verseId 500 gives
                    // 0.
                    int verseIndex = verseId - chapter.getVerses().get(0).getId();
                    if (verseIndex != 0) verseIndex += 1;
                    pagerAdapter.addFragment(BibleVerseListFragment.newInstance(tabPosition, i, chapter.getId(),secondChapterId, verseIndex, moveSelectMark), verseId);
                }
                else {
                    pagerAdapter.addFragment(BibleVerseListFragment.newInstance(tabPosition, i, chapter.getId(), secondChapterId ,0, false));
                }
            }

            mViewPager.setAdapter(pagerAdapter);
        }
        // For example a first chapter id of 1001 and chapterId 1004 select page 3.
        int currentPage = chapterId - chapters.get(0).getId();
        mViewPager.setCurrentItem(currentPage, false);

        // Page 0 is saved here directly; other pages are saved by pageChangeListener when
        // setCurrentItem selects them.
        if(currentPage == 0){
            saveCurrentPosition(currentPage);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            // Closes the menu and clears the previous page's selection before the new position is
            // stored.
            hideHighlightMenu();
            saveCurrentPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    /**
     * Also bound to the close button by the generated binding. It returns early when the menu is
     * already hidden or the views are unbound.
     */
    @OnClick
    public void hideHighlightMenu() {
        if (isHighlightMenuHidden() || mViewPager == null) return;
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) return;
        mainActivity.setHighlightMenuVisible(false);
        ((BibleVerseListFragment)((VerseFragmentAdapter) mViewPager.getAdapter()).getItem(currentPagerItemPosition)).clearSelected();
        VisibilityAnimator.hideView(mHighlightMenu, true);
    }


    /**
     * Only INVISIBLE counts as hidden; a null menu counts as shown, so showHighlightMenu then does
     * nothing.
     */
    public boolean isHighlightMenuHidden(){
        return mHighlightMenu != null && mHighlightMenu.getVisibility() == View.INVISIBLE;
    }

    /**
     * Marks the menu visible in the activity and hides the parent tab's menu before animating this
     * one in; it stops if either the activity or the parent is missing.
     */
    public void showHighlightMenu() {
        if (!isHighlightMenuHidden()) return;
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) return;
        mainActivity.setHighlightMenuVisible(true);
        BibleTabFragment bibleTabFragment = (BibleTabFragment) getParentFragment();
        if (bibleTabFragment == null) return;
        bibleTabFragment.hideMenu();
        VisibilityAnimator.showView(mHighlightMenu, true);
    }

    public void setCurrentPagerItemPosition(int position) {
        currentPagerItemPosition = position;
    }

    /**
     * Returns the scroll position the adapter recorded for the page, where 0 means none.
     */
    public int getLastPositionVerseId(int position) {
        return ((VerseFragmentAdapter) mViewPager.getAdapter()).getLastPositionVerseId(position);
    }

    public void setLastPositionVerseId(int position, int verseId) {
        ((VerseFragmentAdapter) mViewPager.getAdapter()).setLastPositionVerseId(position, verseId);
    }

    /**
     * Bound to the save button. Depending on deleteHighlight it removes the stored highlight of
     * each selected verse or creates one with colour type 1, all in one transaction, then flips
     * the button's mode. The menu is closed in every case.
     */
    @OnClick
    public void saveHighlight() {
        if (getSelectedVerseArray() != null) {
            AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
            RealmList<Highlight> highlights = appSettings.getHighlights();

            getPersonalSettingRealm().beginTransaction();

            for (Verse verse : getSelectedVerseArray()) {
                // Searched within this settings list by verse id, and a new highlight is created
                // only when none is found, so a verse gets at most one entry.
                Highlight highlight = highlights.where().equalTo("verse_id", verse.getId()).findFirst();

                if(deleteHighlight){
                    if(highlight != null) {
                        // Removed from the list before deleteFromRealm, because a deleted Realm
                        // object can no longer be used.
                        highlights.remove(highlight);
                        highlight.deleteFromRealm();
                    }
                }
                else{
                    if(highlight == null) {
                        highlight = getPersonalSettingRealm().createObject(Highlight.class);
                        highlight.setRegisterDate(new Date());
                        highlight.setColorType(1);
                        highlight.setTranslationId(verse.getTranslationId());
                        highlight.setVerseId(verse.getId());
                        highlights.add(highlight);
                    }
                }
            }

            getPersonalSettingRealm().commitTransaction();
            deleteHighlight = !deleteHighlight;
            changeHighlightButtonText(deleteHighlight);
        }
        else {
            // Reached only when the page returns a null selection; an empty list still goes
            // through the empty loop and flips the mode.
            Toast.makeText(getContext(), getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
        }
        hideHighlightMenu();
    }

    /*
     * 하이라이트 삭제 여부에 따라
     * 저장 버튼의 text 를 "삭제" 또는 "추가" 로 변경
     * */
    public void changeHighlightButtonText(boolean deleteHighlight){
        // Also lets callers set the mode directly, so the stored flag and the button label stay
        // the same.
        this.deleteHighlight = deleteHighlight;
        String buttonText = getString(this.deleteHighlight ? R.string.highlight_delete : R.string.highlight_add);
        mSaveHighlightButton.setText(buttonText);
    }

    /**
     * Bound to the copy button. The header "(Book Label+suffix / Translation)" comes from the
     * first selected verse only, followed by one "label. text" line per selected verse.
     */
    @OnClick
    public void copyToClipBoard(){
        if (getSelectedVerseArray() != null && getSelectedVerseArray().size() > 0) {
            Verse verse = getSelectedVerseArray().get(0);
            Chapter chapter = getBibleRealm().where(Chapter.class).equalTo("id", verse.getChapterId()).findFirst();
            Book book = getBibleRealm().where(Book.class).equalTo("id", chapter.getBookId()).findFirst();
            Translation translation = getBibleRealm().where(Translation.class).equalTo("id", book.getTranslationId()).findFirst();

            String bookTitle = book.getTitle();
            String chapterSource = "(" + book.getTitle() + " " + chapter.getLabel() + book.getChapterSuffix() + " / " + translation.getName() + ")";

            StringBuilder clipString = new StringBuilder().append(chapterSource).append("\n");

            for (Verse selectedVerse : getSelectedVerseArray()) {
                clipString
                        .append(selectedVerse.getLabel())
                        .append(". ")
                        .append(VerseTextUtils.convertVerseContents(selectedVerse.getContent()))
                        .append("\n");
            }

            //시스템에서 클립보드 서비스 가져오기
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The book title serves as the clip's label.
            ClipData clipData = ClipData.newPlainText(bookTitle, clipString.toString());

            // getSystemService may return null, in which case nothing is copied and no
            // confirmation is shown.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getContext(), getString(R.string.complete_clipboard_copy), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(getContext(), getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the selection from the page at currentPagerItemPosition.
     */
    public ArrayList<Verse> getSelectedVerseArray() {
        return ((BibleVerseListFragment)((VerseFragmentAdapter) mViewPager.getAdapter()).getItem(currentPagerItemPosition)).getSelectedVerseArray();
    }


    /**
     * Opens another chapter at the same verse offset; for example verse 1210 in a chapter starting
     * at 1200 gives offset 10, and a target chapter starting at 1300 gives verse 1310. If the
     * verse cannot be found the offset falls back to 0.
     */
    public void movePage(int chapterId){
        int verseId = getLastPositionVerseId(currentPagerItemPosition);
        if(verseId == 0){
            Logger.i("movePage , currentVerseId = 0");
            // Falls back to the first verse of the chapter stored in the field, meaning the one
            // currently shown.
            Verse verse = getBibleRealm().where(Verse.class).equalTo("chapter_id", this.chapterId).findAll().sort("id", Sort.ASCENDING).first();
            verseId = verse.getId();
        }

        Verse verse = getBibleRealm().where(Verse.class).equalTo("id", verseId).findFirst();
        int moveVerseId = 0;

        if(verse != null){
            int currentChapterId = verse.getChapterId();
            Verse firstVerse = getBibleRealm().where(Verse.class).equalTo("chapter_id", currentChapterId).findAll().sort("id", Sort.ASCENDING).first();

            if(firstVerse != null) {
                int index = verseId - firstVerse.getId();
                firstVerse = getBibleRealm().where(Verse.class).equalTo("chapter_id", chapterId).findAll().sort("id", Sort.ASCENDING).first();
                if(firstVerse != null) {
                    moveVerseId = firstVerse.getId() + index ;
                }
            }
        }
        setupPages(chapterId, moveVerseId, false);
    }


    /*
    * Select Mark 가 가리키는 chapter, verse 로 스크롤
    * */
    public void moveSelectMarkVerse(int chapterId, int verseId){
        // Clearing the second translation makes setupPages see a changed id and rebuild the pages
        // with one translation.
        VerseReference verseReference = getPersonalSettingRealm().where(AppSettings.class).findFirst().getTabInformationList().get(tabPosition);
        getPersonalSettingRealm().beginTransaction();
        verseReference.setSecondTranslationId(0);
        getPersonalSettingRealm().commitTransaction();

        // Set before setupPages, so the pages it creates can read the flag.
        setStartSelectMarkAnimation(true);
        setupPages(chapterId, verseId, true);
        int currentPage = chapterId - chapters.get(0).getId();
        BibleVerseListFragment fragment = (BibleVerseListFragment)((VerseFragmentAdapter)mViewPager.getAdapter()).getItem(currentPage);
        // Gives the same plus-one offset as setupPages; for example first verse 500 and verseId
        // 503 give index 4.
        verseId += 1;
        Chapter chapter = getBibleRealm().where(Chapter.class).equalTo("id", chapterId).findFirst();
        int verseIndex = verseId - chapter.getVerses().get(0).getId();

        if(fragment != null)
            fragment.scrollToRecyclerViewPosition(verseIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding after unbind keeps a second call here from reaching unbind again, which
        // throws.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    public boolean isStartSelectMarkAnimation() {
        return startSelectMarkAnimation;
    }

    public void setStartSelectMarkAnimation(boolean startSelectMarkAnimation) {
        this.startSelectMarkAnimation = startSelectMarkAnimation;
    }
}
