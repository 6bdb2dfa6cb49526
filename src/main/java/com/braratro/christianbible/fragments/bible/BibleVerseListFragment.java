/*
 * Shows one chapter as a scrolling list, a header row then one row per verse, each paired by index
 * with a verse from a second chapter for a parallel translation. onCreate reads the arguments set
 * by newInstance and subscribes to text-setting and highlight changes. initViews then builds the
 * rows, installs tap and long-press handlers and scrolls to the requested row. Taps toggle the
 * tab's main menu or adjust the selection while the pager's highlight menu is open; long presses
 * open that menu or select a range. Scrolling and becoming visible run updateVisibleVerse, which
 * reports the top verse to the parent pager and saves it for the tab asynchronously.
 */
package com.braratro.christianbible.fragments.bible;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.item.BibleBodyHeaderItem;
import app.adapter.item.ListItem;
import app.adapter.item.VerseItem;
import app.analytics.EventLogger;
import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.bible.TextSetting;
import app.data.bible.VerseReference;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Verse;
import app.ui.adapter.BibleRecyclerAdapter;
import app.ui.adapter.BibleSelectableAdapter;
import app.util.ViewUtils;

import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class BibleVerseListFragment extends BaseRecyclerViewFragment{

    /**
     * Built in initViews and left null when the chapter is missing there; clearSelected and
     * getSelectedVerseArray check for that.
     */
    private BibleSelectableAdapter adapter;
    private EventLogger analytics;
    private TextSetting textSetting;
    /**
     * Kept so onDestroy can detach the listener that onCreate adds to this list.
     */
    private RealmList<Highlight> highlights;

    private int tabPosition = 0;
    private int pagerPosition = 0;
    private int chapterId = 1;
    /**
     * Chapter whose verses fill the parallel column, matched to chapterId's verses by list
     * position.
     */
    private int secondChapterId = 0;
    /**
     * Index into the row list, where row 0 is the chapter header and verses start at row 1;
     * initViews and scrollToRecyclerViewPosition scroll to it.
     */
    private int verseListPosition = 0;
    /**
     * Row of the long press that opened the highlight menu, -1 until one happens; range selections
     * extend from this row.
     */
    private int selectAnchor = -1;
    /**
     * Verse id last found at the top of the list; the async transaction in updateVisibleVerse
     * reads this field when it runs.
     */
    private int verseId = 0;
    /**
     * Starting at -1 lets the first call through, since real positions start at 0; afterwards only
     * a change of top row triggers saving.
     */
    private int lastVisiblePosition = -1;
    private boolean startSelectAnimation;
    boolean allHighlighted;
    private LinearLayoutManager layoutManager;

    /**
     * At most one settings write is kept queued; a newer top verse cancels the older one.
     */
    private RealmAsyncTask pendingTask = null;

    /**
     * 表示しているVerseIdを保存
     */
    private void updateVisibleVerse(){
        // The page index is reported on every call, before any check on the list.
        BiblePagerFragment parentFragment = (BiblePagerFragment) getParentFragment();
        if (parentFragment != null) {
            //現在のページを設定
            parentFragment.setCurrentPagerItemPosition(pagerPosition);
        }

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager recyclerViewLayoutManager = recyclerView.getLayoutManager();
        if ((recyclerViewLayoutManager instanceof LinearLayoutManager) == false) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewLayoutManager;
        int currentlyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Skips the work when the top row hasn't changed or when no row is laid out, in which case
        // findFirstVisibleItemPosition returns -1.
        if (lastVisiblePosition != currentlyVisibleItemPosition && currentlyVisibleItemPosition >= 0) {
            lastVisiblePosition = currentlyVisibleItemPosition;

            BibleRecyclerAdapter adapter = (BibleRecyclerAdapter) recyclerView.getAdapter();
            ListItem item = adapter.getItem(currentlyVisibleItemPosition);
            if (item == null) {
                return;
            }
            // Defaults to verse id 1 with no Verse, which is what a header over an empty chapter
            // or a row of another type yields; the parent still gets 1, but nothing is saved.
            int newVerseId = 1;
            Verse verse = null;
            // The header row stands for the chapter's first verse, so a header on top reports that
            // verse's id.
            if (item.getItemType() == ListItem.BIBLE_BODY_HEADER) {
                BibleBodyHeaderItem bibleBodyHeaderItem = (BibleBodyHeaderItem) adapter.getItem(currentlyVisibleItemPosition);
                if (bibleBodyHeaderItem.getChapter().getVerses().size() > 0) {
                    verse = bibleBodyHeaderItem.getChapter().getVerses().get(0);
                    newVerseId = bibleBodyHeaderItem.getChapter().getVerses().get(0).getId();
                }
            } else if (item.getItemType() == ListItem.BIBLE_BODY_CONTENTS) {
                VerseItem verseItem = (VerseItem) adapter.getItem(currentlyVisibleItemPosition);
                verse = verseItem.getVerse();
                newVerseId = verseItem.getVerse().getId();
            }
            if (parentFragment != null) {
                //表示しているVerseIdを保存
                parentFragment.setLastPositionVerseId(pagerPosition, newVerseId);
            }

            verseId = newVerseId;
            if (verse != null) {
                // Cancelling the queued write first means fast scrolling saves only the latest top
                // verse.
                if (pendingTask != null) {
                    pendingTask.cancel();
                    pendingTask = null;
                }
                // Realm runs this on a background thread with its own instance, so AppSettings and
                // the tab entry are queried again inside it instead of reusing objects from this
                // thread.
                pendingTask = getPersonalSettingRealm().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        AppSettings appSettings = realm.where(AppSettings.class).findFirst();
                        VerseReference tabInfo = appSettings.getTabInformationList().get(tabPosition);
                        tabInfo.setVerseId(verseId);
                    }
                });
            }

        }
    }
    /**
     * Redraws every row so it picks up text-setting or highlight changes.
     */
    private void refreshAdapter(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Packs the arguments under the keys that onCreate reads back; onCreate subscribes to changes
     * only when arguments exist.
     */
    public static BibleVerseListFragment newInstance(int tabPosition, int pagerPosition, int chapterId, int secondChapterId,int verseListPosition,boolean startSelectAnimation) {

        Bundle args = new Bundle();
        args.putInt("ARG_TAB_POSITION_ID", tabPosition);
        args.putInt("ARG_PAGER_POSITION_ID", pagerPosition);
        args.putInt("ARG_CHAPTER_ID", chapterId);
        args.putInt("ARG_SECOND_CHAPTER_ID", secondChapterId);
        args.putInt("ARG_VERSE_LIST_POSITION", verseListPosition);
        args.putBoolean("ARG_START_SELECT_ANIMATION",startSelectAnimation);
        BibleVerseListFragment fragment = new BibleVerseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 複数選択状態を解除
     */
    public void clearSelected() {
        if (adapter != null) {
            adapter.clearSelected();
        }
    }

    /**
     * 選択されているVerseの配列を取得
     */
    public ArrayList<Verse> getSelectedVerseArray() {
        // Returns null when initViews built no adapter, so callers must handle null.
        if (adapter != null) {
            return adapter.getSelectedVerseArray();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = new EventLogger(getContext());

        layoutManager = new LinearLayoutManager(getContext());

        if (getArguments() != null) {
            tabPosition = getArguments().getInt("ARG_TAB_POSITION_ID");
            pagerPosition = getArguments().getInt("ARG_PAGER_POSITION_ID");
            chapterId = getArguments().getInt("ARG_CHAPTER_ID");
            secondChapterId = getArguments().getInt("ARG_SECOND_CHAPTER_ID");
            verseListPosition = getArguments().getInt("ARG_VERSE_LIST_POSITION");
            startSelectAnimation = getArguments().getBoolean("ARG_START_SELECT_ANIMATION");

            // onDestroy detaches these listeners without a null check, so the fragment must be
            // created with arguments, as newInstance does.
            AppSettings settings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
            textSetting = settings.getTextSetting();
            // Any change to the text settings redraws the rows.
            textSetting.addChangeListener(new RealmChangeListener<TextSetting>() {
                @Override
                public void onChange(TextSetting object) {
                    refreshAdapter();
                }
            });
            highlights = settings.getHighlights();
            highlights.addChangeListener(new OrderedRealmCollectionChangeListener<RealmList<Highlight>>() {
                @Override
                public void onChange(RealmList<Highlight> elements, OrderedCollectionChangeSet changeSet) {
                    if (changeSet == null) {
                        return;
                    }
                    OrderedCollectionChangeSet.Range[] deletions =
                            changeSet.getDeletionRanges();

                    // A deleted highlight is gone from the list and names no verse any more, so
                    // any deletion redraws the rows.
                    if(deletions.length>0){
                        refreshAdapter();
                    }

                    OrderedCollectionChangeSet.Range[] insertions =
                            changeSet.getInsertionRanges();

                    // For each inserted range only its first highlight is looked up, and the rows
                    // are redrawn when that verse belongs to this chapter; insertions in other
                    // chapters cause no redraw.
                    for (OrderedCollectionChangeSet.Range range : insertions) {
                        //insert
                        Highlight highlightItem = elements.get(range.startIndex);
                        Verse highlightedVerse = getBibleRealm().where(Verse.class).equalTo("id",highlightItem.getVerseId()).findFirst();
                        if( chapterId == highlightedVerse.getChapterId() ){
                            refreshAdapter();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops Realm from calling refreshAdapter after the fragment is destroyed.
        textSetting.removeAllChangeListeners();
        textSetting = null;
        highlights.removeAllChangeListeners();
        highlights = null;
        // initViews leaves no adapter when the chapter is missing.
        if (adapter != null) {
            // Clearing the listeners releases the anonymous handlers that refer back to this
            // fragment.
            adapter.setItemClickListener(null);
            adapter.setItemLongClickListener(null);
        }
        adapter = null;
        analytics = null;
        layoutManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page that is resumed but not visible reports nothing; setUserVisibleHint calls back
        // into onResume once it becomes visible.
        if (!getUserVisibleHint()) {
            return;
        }
        updateVisibleVerse();
    }

    @Override
    protected void initViews() {
        // The chapter's rows come from a query on chapter_id sorted by verse id ascending, and the
        // parallel column uses the same query on secondChapterId.
        Chapter chapter = getBibleRealm().where(Chapter.class).equalTo("id", chapterId).findFirst();
        RealmResults<Verse> verseItemList = getBibleRealm().where(Verse.class).equalTo("chapter_id", chapterId).findAll();
        verseItemList = verseItemList.sort("id", Sort.ASCENDING);

        //2つ目の翻訳の本文章
        RealmResults<Verse> secondVerseItemList = getBibleRealm().where(Verse.class).equalTo("chapter_id", secondChapterId).findAll();
        secondVerseItemList = secondVerseItemList.sort("id", Sort.ASCENDING);

        //DBへの存在チェック
        if (chapter == null || verseItemList == null) {
            // Returning here leaves the adapter null and the list without an adapter, scroll
            // position or scroll listener.
            return;
        }
        adapter = new BibleSelectableAdapter(getContext());
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

        // The header title is the book title, a space, the chapter label and the book's chapter
        // suffix; the Book row must exist.
        Book book = getBibleRealm().where(Book.class).equalTo("id", chapter.getBookId()).findFirst();
        String chapterTitle = book.getTitle() + " " + chapter.getLabel() + book.getChapterSuffix();
        ArrayList<ListItem> items = new ArrayList<>();

        // The header takes row 0, so the verse at index i sits at row i + 1.
        items.add(new BibleBodyHeaderItem(chapter, chapterTitle,appSettings));

        Verse secondVerse = null;
        for (int i = 0, size = verseItemList.size(); i < size; i++) {
            Verse verse = verseItemList.get(i);

            // Pairing goes by index, not verse number; for example, 25 verses against 24 leaves
            // verse 25 with no second verse.
            if (secondVerseItemList != null && secondVerseItemList.size() > i) {
                secondVerse = secondVerseItemList.get(i);
            } else {
                secondVerse = null;
            }

            // Only the row whose verse equals the last of the sorted list is flagged as last.
            boolean isLastItem = verse.equals(verseItemList.last());
            items.add(new VerseItem(chapter, verse, secondVerse, isLastItem,appSettings));
        }
        adapter.setList(items);
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                // Nothing happens unless both the pager and the tab fragment above it are
                // attached.
                BiblePagerFragment biblePagerFragment = (BiblePagerFragment) getParentFragment();
                if (biblePagerFragment == null) {
                    return;
                }
                BibleTabFragment bibleTabFragment = (BibleTabFragment) biblePagerFragment.getParentFragment();
                if (bibleTabFragment == null) {
                    return;
                }

                // While the highlight menu is closed, a tap only toggles the tab's main menu.
                if (biblePagerFragment.isHighlightMenuHidden()) {
                    //メインメニューの表示切り替え
                    if (bibleTabFragment.isMenuHidden()) {
                        bibleTabFragment.showMenu();
                    } else {
                        bibleTabFragment.hideMenu();
                    }
                }else {
                    // Tapping the anchor row closes the highlight menu when it is the only
                    // selected row; with more rows selected the tap changes nothing.
                    if (selectAnchor == position) {
                        //一つ選択で選択解除した場合はMenuを閉じる
                        if (adapter.getSelectItemCount() == 1) {
                            biblePagerFragment.hideHighlightMenu();
                        }
                    } else {
                        ListItem selectedItem = adapter.getItem(position);

                        // Header taps are ignored; a verse tap changes the selection, then the
                        // highlight button label follows whether every selected verse is
                        // highlighted.
                        if (selectedItem.getItemType() == ListItem.BIBLE_BODY_CONTENTS) {
                            //選択項目を変更
                            adapter.changeSelectItem(position);
                            allHighlighted = adapter.isSelectedItemAllHighlighted();
                            biblePagerFragment.changeHighlightButtonText(allHighlighted);
                        }
                    }
                }
            }
        });

        adapter.setItemLongClickListener(new BaseItemViewHolder.ItemLongClickListener() {
            @Override
            public void itemLongClick(ListItem item, int position) {
                BiblePagerFragment biblePagerFragment = (BiblePagerFragment) getParentFragment();
                if (biblePagerFragment == null) {
                    return;
                }
                BibleTabFragment bibleTabFragment = (BibleTabFragment) biblePagerFragment.getParentFragment();
                if (bibleTabFragment == null) {
                    return;
                }

                // The first long press logs a "highlight" event, opens the highlight menu and
                // makes the pressed row the anchor.
                if (biblePagerFragment.isHighlightMenuHidden()) {
                    //HighlightMenuが表示されていない場合には表示
                    analytics.setSelectContentsLogEvent("highlight");
                    biblePagerFragment.showHighlightMenu();
                    selectAnchor = position;
                    adapter.changeSelectItem(position);
                }else {
                    //HighlightMenuが表示されている場合には範囲選択
                    int length = Math.abs(selectAnchor - position);

                    // Later long presses select every row between anchor and pressed row
                    // inclusive; for example, anchor 5 and press 2 give length 3, start 2 and rows
                    // 2, 3, 4, 5.
                    int startPosition = position;
                    if (selectAnchor < startPosition) {
                        //小さい方の位置を開始位置にする
                        startPosition = selectAnchor;
                    }
                    ArrayList<Integer> positionList = new ArrayList<>();
                    for (int i = 0; i <= length; i++) {
                        positionList.add(startPosition + i);
                    }
                    adapter.changeSelectItems(positionList);
                }

                // Both branches refresh the highlight button label from the new selection.
                allHighlighted = adapter.isSelectedItemAllHighlighted();
                biblePagerFragment.changeHighlightButtonText(allHighlighted);
            }
        });

        // The adapter stays in the field even when there is no RecyclerView to attach it to.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // Uses the LinearLayoutManager made in onCreate, which the cast below and
        // updateVisibleVerse's type check rely on.
        recyclerView.setLayoutManager(layoutManager);
        //adapterのセット
        recyclerView.setAdapter(adapter);

        //指定位置まで移動
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(verseListPosition, ViewUtils.convertDpToPixel(60.0F));
        // The search mark is shown only when this page asked for it and the pager still has its
        // flag set; clearing the flag afterward keeps other pages from showing it again.
        BiblePagerFragment parentFragment = (BiblePagerFragment) getParentFragment();
        if (startSelectAnimation && parentFragment != null && parentFragment.isStartSelectMarkAnimation()) {
            adapter.setSearchSelectMark(verseListPosition);
            parentFragment.setStartSelectMarkAnimation(false);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //天地の移動量が0以外の場合(値がある場合)
                if (dy != 0) {
                    // Only vertical movement counts; each such scroll saves the top verse and
                    // hides the tab's main menu.
                    updateVisibleVerse();

                    BiblePagerFragment biblePagerFragment = (BiblePagerFragment) getParentFragment();
                    if (biblePagerFragment == null) {
                        return;
                    }
                    BibleTabFragment bibleTabFragment = (BibleTabFragment) biblePagerFragment.getParentFragment();
                    if (bibleTabFragment == null) {
                        return;
                    }

                    //スクロール時にメニューは隠す
                    bibleTabFragment.hideMenu();
                }
            }
        });
    }

    /**
     * 画面位置の変更
     */
    public void scrollToRecyclerViewPosition(int position){
        // Expects the adapter from initViews, since the mark is set on it after scrolling; the
        // stored position is also what a later initViews scrolls to.
        if(getRecyclerView()==null){
            return;
        }

        //指定位置へのスクロール
        verseListPosition = position;
        ((LinearLayoutManager)getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(verseListPosition, ViewUtils.convertDpToPixel(60.0F));
        adapter.setSearchSelectMark(verseListPosition);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // A page that becomes visible while paused is left to its normal onResume, which then
        // passes the visibility check.
        if (visible && isResumed()) {
            //Only manually call onResume if fragment is already visible
            //Otherwise allow natural fragment lifecycle to call onResume
            onResume();
        }
    }
}
