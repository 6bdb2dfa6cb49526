/*
 * Runs a free-text verse search over one translation and returns the chosen chapter and verse to
 * the screen that opened it. Each change in the search box goes to startSearch, which interrupts
 * any running SearchThread and starts a new one. The thread opens its own Realm instances, builds
 * a chained contains query over verse content, groups the matches into a header row per book
 * followed by that book's verses, and posts the list to the UI thread, which fills the adapter and
 * rebuilds the fast scroll buttons. Search words are kept as SearchHistory objects in the personal
 * settings Realm, shown newest first, and written when a result is picked. The translation can be
 * changed, or the text filled by speech, through child screens whose results arrive in
 * onActivityResult.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.realm.RealmManager;
import com.braratro.christianbible.views.BottomArrowButton;
import com.braratro.christianbible.views.STTClearButtonEditText;

import app.adapter.item.ListItem;
import app.adapter.item.SearchContentsItem;
import app.adapter.item.SearchHeaderItem;
import app.adapter.item.SearchHistoryItem;
import app.data.bible.AppSettings;
import app.data.bible.SearchHistory;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.ui.adapter.BibleRecyclerAdapter;
import app.ui.adapter.BibleSearchAdapter;
import app.util.DateUtils;
import app.util.Logger;
import app.util.ResourceUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;

/**
 * translationId is read by SearchThread inside run() rather than copied when the thread is built,
 * so a search started after changeTranslation uses the new id.
 */
public class BibleSearchActivity extends BaseThemedActivity {

    /**
     * Holds one generated button per book header; addFastScrollButtons clears and refills it after
     * each finished search.
     */
    @BindView(R.id.fast_scroll_btn_container)
    LinearLayout mFastScrollButtonContainer;

    /**
     * This scroll view around the buttons is what fades in on vertical scroll and fades out after
     * the delay.
     */
    @BindView(R.id.fast_scroll_btn_scroll)
    ScrollView mFastScrollContainer;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_text)
    STTClearButtonEditText mSearchEditText;

    @BindView(R.id.no_search_result_layout)
    ConstraintLayout mNoSearchResultLayout;

    @BindView(R.id.no_search_result_tv)
    TextView mNoSearchResultTextView;

    @BindView(R.id.search_history_recyclerview)
    RecyclerView mSearchHistoryRecyclerView;

    @BindView(R.id.translation_selector_button)
    BottomArrowButton mTranslationSelectButton;

    @BindView(R.id.open_search_history_btn)
    LinearLayout mOpenSearchHistoryButton;

    /**
     * Each place that shows this history panel hides mOpenSearchHistoryButton, and the reverse, so
     * the two are always toggled as a pair.
     */
    @BindView(R.id.search_history_layout)
    ConstraintLayout mSearchHistoryLayout;

    // 성경 ID
    private int translationId;

    // 고정 스크롤 버튼이 노출되어 있는지 - 마지막 스크롤 후 3.5초 뒤에 사라진다.
    boolean fastScrollVisible;

    // 검색 쓰레드
    private SearchThread searchThread;

    // ================================ 이전 액티비티 전달 ======================================
    private Intent resultIntent;

    /**
     * Created during construction on the main thread, so the delayed hide runnables run there and
     * may touch views; scheduleFastScrollHide clears everything queued on it before posting again.
     */
    private Handler handler = new Handler(); // 고정 스크롤 버튼 숨김 처리용 핸들러

    // ================================ 검색 기록 리사이클러뷰 요소 리스너 ==========================
    private SearchHistoryItem.ItemActionListener historyItemListener = new SearchHistoryItem.ItemActionListener() {
        // Copies the chosen word into the search box; the TextWatcher then starts the search and
        // hides the panel, and moving the cursor to the end lets the user keep typing after the
        // word.
        @Override
        public void itemClick(ListItem item, int position) {

            SearchHistoryItem searchHistoryItem = (SearchHistoryItem) item;

            if(searchHistoryItem != null) {
                mSearchEditText.setText(searchHistoryItem.getSearchWord());
                mSearchEditText.setSelection(mSearchEditText.length());
            }

        }

        // Finds the history row by its text, unlinks it from the AppSettings list and deletes it
        // in one transaction, then rebuilds the list; if it was the last row, refreshSearchHistory
        // swaps the panel for the open button.
        @Override
        public void itemRemoveButtonClick(ListItem item, int position) {

            SearchHistoryItem searchHistoryItem = (SearchHistoryItem) item;

            if(searchHistoryItem == null) return;

            String searchWord = searchHistoryItem.getSearchWord();

            // 전체 개인 설정 스토리지
            AppSettings settings = getPersonalSettingRealm()
                    .where(AppSettings.class)
                    .findFirst();
            SearchHistory history = getPersonalSettingRealm()
                    .where(SearchHistory.class)
                    .equalTo("text", searchWord)
                    .findFirst();

            getPersonalSettingRealm().beginTransaction();
            // The list removal has to come before deleteFromRealm, because a Realm object can no
            // longer be used once it has been deleted.
            settings.getSearchHistories().remove(history);
            history.deleteFromRealm();
            getPersonalSettingRealm().commitTransaction();

            refreshSearchHistory();

        }
    };

    /**
     * deleteAllFromRealm on a RealmList deletes the SearchHistory objects themselves, not only
     * their links; refreshSearchHistory then rebuilds the view from whatever SearchHistory objects
     * remain.
     */
    @OnClick
    void removeAllSearchHistory() {
        // 전체 개인 설정 스토리지
        AppSettings settings = getPersonalSettingRealm()
                .where(AppSettings.class)
                .findFirst();
        getPersonalSettingRealm().beginTransaction();
        settings.getSearchHistories().deleteAllFromRealm();
        getPersonalSettingRealm().commitTransaction();
        refreshSearchHistory();
    }

    @OnClick
    void setSearchHistoryLayoutInvisible() {
        Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_out_top);
        mOpenSearchHistoryButton.setVisibility(View.VISIBLE);
        mSearchHistoryLayout.setVisibility(View.GONE);
        mSearchHistoryLayout.setAnimation(slideOut);
        slideOut.start();
    }

    /**
     * Lets the panel be reopened while text is present; the next text change hides it again,
     * because onTextChanged sets the panel state from the text length.
     */
    @OnClick
    void setSearchHistoryLayoutVisible() {
        Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_top);
        mOpenSearchHistoryButton.setVisibility(View.GONE);
        mSearchHistoryLayout.setVisibility(View.VISIBLE);
        mSearchHistoryLayout.setAnimation(slideIn);
        slideIn.start();
    }

    /**
     * ButterKnife.bind must run before initViews, which uses the bound views, and initIntentExtras
     * must run before initViews so the Translation lookup uses the passed id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_search);
        ButterKnife.bind(this);

        initIntentExtras();
        initViews();
    }

    // ============================ 초기화 ===================================
    private void initIntentExtras() {

        resultIntent = getIntent();

        // With no extras at all, translationId keeps its field default of 0; with extras but no
        // FIRST_TRANSLATION_ID, it becomes 1.
        if(resultIntent != null && resultIntent.getExtras() != null) {
            translationId = resultIntent.getIntExtra("FIRST_TRANSLATION_ID", 1);
        }
    }

    private void initViews() {
        // 번역본
        Translation translation = getBibleRealm()
                .where(Translation.class)
                .equalTo("id", translationId)
                .findFirst();
        // findFirst returns null when no Translation has this id, so the id in effect must exist
        // in the Bible Realm for getName to succeed.
        mTranslationSelectButton.setText(translation.getName());

        // 처음에는 결과값 없음 텍스트가 보이지 않도록
        mNoSearchResultLayout.setVisibility(View.VISIBLE);
        // This is the same state startSearch sets for input shorter than two characters; the
        // no-result text is shown only after a finished search returns nothing.
        mNoSearchResultTextView.setVisibility(View.GONE);

        // HTML Text
        TextView tvHowToSearchDetail3 = findViewById(R.id.tvHowToSearchDetail3);
        TextView tvHowToSearchDetail5 = findViewById(R.id.tvHowToSearchDetail5);
        // Html.fromHtml renders any HTML tags in these string resources as styled text.
        tvHowToSearchDetail3.setText(Html.fromHtml(getString(R.string.how_to_search_detail3)));
        tvHowToSearchDetail5.setText(Html.fromHtml(getString(R.string.how_to_search_detail5)));

        // 전체 리사이클러뷰
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declared as BibleRecyclerAdapter but it must stay a BibleSearchAdapter, because
        // startSearch, the search thread's UI update and the fast scroll buttons all cast
        // getAdapter() to that class.
        BibleRecyclerAdapter recyclerViewAdapter = new BibleSearchAdapter(getContext());
        recyclerViewAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                // Only verse rows produce a result; clicks on book header rows are ignored.
                if(item instanceof SearchContentsItem) {
                    SearchContentsItem searchContentsItem = (SearchContentsItem) item;

                    // 해당하는 챕터와 구절
                    int selectedChapterId = searchContentsItem.getChapterId();
                    int selectedVerseId = searchContentsItem.getVerseId();
                    resultIntent.putExtra("CHAPTER_ID", selectedChapterId);
                    resultIntent.putExtra("VERSE_ID", selectedVerseId);

                    // ============================ 성공 반환 ===================================
                    if(resultIntent != null) {
                        // The current search text is saved before returning: a new SearchHistory
                        // is created and linked to the settings list, or an existing one with the
                        // same text only gets a new date. Each word is therefore stored once here,
                        // and a reused word moves to the top of the date-sorted history.
                        RealmList<SearchHistory> histories = getPersonalSettingRealm()
                                .where(AppSettings.class)
                                .findFirst()
                                .getSearchHistories();

                        String text = mSearchEditText.getText().toString();
                        SearchHistory history = histories.where().equalTo("text", text).findFirst();

                        getPersonalSettingRealm().beginTransaction();
                        if(history == null) {
                            history = getPersonalSettingRealm().createObject(SearchHistory.class);
                            history.setRegisterDate(new Date());
                            history.setText(text);
                            histories.add(history);
                        } else {
                            history.setRegisterDate(new Date());
                        }
                        getPersonalSettingRealm().commitTransaction();

                        // The caller receives the intent that launched this screen, now also
                        // carrying CHAPTER_ID and VERSE_ID.
                        setResult(RESULT_OK, resultIntent);
                        onClose();
                    }
                }
            }
        });

        // 리사이클러 뷰의 스크롤 리스너 처리.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Callbacks with no vertical movement are ignored. Each vertical scroll restarts the
            // hide timer, while the fade-in runs only when the column is hidden, so steady
            // scrolling does not replay the animation.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // 수직(상하) 스크롤된 것.
                if(dy != 0) {
                    // 마지막 스크롤 이후 3.5초 이후에 자동 소멸
                    scheduleFastScrollHide();

                    if(!fastScrollVisible) {
                        Animation animFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_in);
                        mFastScrollContainer.startAnimation(animFadeIn);
                        mFastScrollContainer.setVisibility(View.VISIBLE);

                        fastScrollVisible = true;
                    }
                }
            }
        });

        mRecyclerView.setAdapter(recyclerViewAdapter);

        // ======================== 검색창 편집 이벤트 ===============================
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every change starts a new search, including setText from a history row or a speech
            // result; an empty box brings the history panel back.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 검색 작업
                startSearch(s);

                if(s.length() == 0) {
                    mSearchHistoryLayout.setVisibility(View.VISIBLE);
                    mOpenSearchHistoryButton.setVisibility(View.GONE);
                } else {
                    mSearchHistoryLayout.setVisibility(View.GONE);
                    mOpenSearchHistoryButton.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 검색 기록 리사이클러뷰 구성
        refreshSearchHistory();

        // 음성 인식 시작 버튼 클릭시...
        mSearchEditText.setSTTButtonClickListener(new STTClearButtonEditText.SttClickListener() {
            @Override
            public void onClick() {
                // The speech screen reports its text under STT_RESULT_TEXT for request code 1117,
                // which onActivityResult puts into the search box.
                Intent intent = new Intent(getContext(), STTDialogActivity.class);
                intent.putExtra("STT_TYPE", STTDialogActivity.TYPE_BIBLE);
                startActivityForResult(intent, 1117);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });

    }

    // 성경 구절이 검색 된 후 호출 된다.
    private void addFastScrollButtons(ArrayList<ListItem> items) {

        // Old buttons are removed first so the column matches only the latest result list; an
        // empty list leaves the column empty.
        mFastScrollButtonContainer.removeAllViews();

        // 전체 넓이
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // 조회된 각 구절 별로..
        for(ListItem item : items) {
            // 18: 검색 결과 헤더 항목
            if(item.getItemType() == ListItem.BIBLE_SEARCH_HEADER) {

                // 북 아이디
                SearchHeaderItem searchHeaderItem = (SearchHeaderItem) item;

                // 검색된 북
                Book book = getBibleRealm()
                        .where(Book.class)
                        .equalTo("translation_id", translationId)
                        .equalTo("id", searchHeaderItem.getBookId())
                        .findFirst();

                // 스크롤 버튼을 만든다.
                TextView btnScroll = new TextView(getContext());
                // One LayoutParams instance is shared by every button, and each button fills the
                // container width.
                btnScroll.setLayoutParams(lp);
                // The Book is kept as the view tag so the click handler can ask the adapter for
                // that book's header position.
                btnScroll.setTag(book);

                btnScroll.setText(book.getTitleAbbr());
                btnScroll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnScroll.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.colorTransparent));
                btnScroll.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorWhite));
                // setPadding takes pixels, unlike the text size above, which is given in dp.
                btnScroll.setPadding(0, 5, 0, 5);
                btnScroll.setGravity(Gravity.CENTER);
                btnScroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Book book = (Book) view.getTag();

                        // view 에서 어댑터 항목을 찾아요
                        BibleSearchAdapter adapter = (BibleSearchAdapter) mRecyclerView.getAdapter();
                        // getHeaderScrollPosition returns -1 when the current list has no header
                        // for this book, and the click then does nothing.
                        int pos = adapter.getHeaderScrollPosition(book.getId());

                        if(pos != -1) {
                            // 검색 결과 RecyclerView로 스크롤합니다.
                            LinearLayoutManager layoutManager =
                                    (LinearLayoutManager) (mRecyclerView.getLayoutManager());
                            // An offset of 0 places the header at the top edge instead of
                            // scrolling only until it is visible.
                            layoutManager.scrollToPositionWithOffset(pos, 0);
                        }
                    }
                });

                // 고정 스크롤 버튼 추가
                mFastScrollButtonContainer.addView(btnScroll);
            }
        }
    }

    // 3.5초 이후에 고정 스크롤 버튼이 사라지게 한다.
    private void scheduleFastScrollHide() {

        // 대기중인 이 작업을 취소한다.
        handler.removeCallbacksAndMessages(null);

        // 고정 스크롤 버튼 숨기기
        handler.postDelayed(new Runnable() {
            // The flag and the visibility change only when the fade-out ends, so a scroll during
            // the fade still sees fastScrollVisible as true and does not start a fade-in.
            @Override
            public void run() {
                Animation animFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_out);
                animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        fastScrollVisible = false;
                        mFastScrollContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mFastScrollContainer.startAnimation(animFadeOut);
            }
        }, 3500);
    }

    /**
     * Searching needs at least two characters; shorter input cancels any running search and
     * empties the results instead. interrupt only sets a flag that SearchThread checks after each
     * verse and before posting, so an old thread may run briefly but skips posting once it sees
     * the flag.
     */
    private void startSearch(CharSequence s) {
        // 검색 작업 시작
        if(s.length() > 1) {
            // 옛날 쓰레드 있으면 종료
            if(searchThread != null) {
                searchThread.interrupt(); // 종료 요청
                // A Thread cannot be started twice, so each search gets a new SearchThread instead
                // of reusing this one.
                searchThread = null; // 재활용 안되게
            }

            searchThread = new SearchThread(s);
            searchThread.start(); // run() 메소드 실행
        } else {
            if(searchThread != null) {
                searchThread.interrupt(); // 종료 요청
                searchThread = null;
            }
            BibleSearchAdapter adapter = (BibleSearchAdapter)mRecyclerView.getAdapter();
            adapter.setList(new ArrayList<ListItem>()); // 빈값으로 처리
            mNoSearchResultLayout.setVisibility(View.VISIBLE);
            mNoSearchResultTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the history list from every SearchHistory in the personal Realm, sorted newest
     * first, and shows the panel if any exist or the open button if none do. The adapter is
     * cleared first so an empty history leaves no old rows behind.
     */
    private void refreshSearchHistory() {

        // 검색 기록 리스트 요소들을 초기화한다.
        mSearchHistoryRecyclerView.setAdapter(null);

        // 전체 개인 설정 스토리지
        AppSettings settings = getPersonalSettingRealm()
                .where(AppSettings.class)
                .findFirst();
        // 검색 기록 Realm
        RealmResults<SearchHistory> histories = getPersonalSettingRealm()
                .where(SearchHistory.class)
                .findAll()
                .sort("register_date", Sort.DESCENDING);
        // 결과값이 있다면
        if(histories.size() > 0) {

            mSearchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            BibleRecyclerAdapter recyclerViewAdapter = new BibleRecyclerAdapter(getContext());
            ArrayList<ListItem> list = new ArrayList<>();

            for (SearchHistory history : histories) {
                SearchHistoryItem searchHistoryItem = new SearchHistoryItem(history.getText(),
                        DateUtils.convertMonthDayString(history.getRegisterDate()), settings);
                searchHistoryItem.setOnItemClickListener(historyItemListener);
                list.add(searchHistoryItem);
            }

            recyclerViewAdapter.setList(list);

            mSearchHistoryRecyclerView.setAdapter(recyclerViewAdapter);

            // 버튼 안보이게 하고 검색 기록 레이아웃 보이게 한다.
            mOpenSearchHistoryButton.setVisibility(View.GONE);
            // 검색 기록 레이아웃
            mSearchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            // 버튼 보이게 하고 검색 기록 레이아웃 안보이게 한다.
            mOpenSearchHistoryButton.setVisibility(View.VISIBLE);
            // 검색 기록 레이아웃
            mSearchHistoryLayout.setVisibility(View.GONE);
        }
    }

    // 성경 구절 변경
    private void changeTranslation(int translationId) {

        // The field is set before startSearch so the new thread queries the new translation; text
        // shorter than two characters only clears the results.
        this.translationId = translationId;

        // 번역본 선택 버튼에 나타나는것 또한 바꿔준다.
        Translation translation = getBibleRealm()
                .where(Translation.class)
                .equalTo("id", translationId)
                .findFirst();
        mTranslationSelectButton.setText(translation.getName());

        // 번역본이 바뀌어도 다시 검색 (문자열 전달)
        startSearch(mSearchEditText.getText());
    }

    @Override
    public void onBackPressed() {
        // Closes with the same animation as the close button and without calling setResult, so the
        // caller gets RESULT_CANCELED unless a verse was picked earlier.
        onClose();
    }

    @OnClick
    void onClose() {
        finish();
        // overridePendingTransition called right after finish sets the closing animation.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
    }

    @OnClick
    void onSelectTranslation() {
        Intent intent = new Intent(getContext(), BibleTranslationSingleSelectActivity.class);
        // The selector receives the current id and returns the new one under the same key, using
        // request code 1111.
        intent.putExtra("FIRST_TRANSLATION_ID", translationId);
        startActivityForResult(intent, 1111);
        overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 번역본 다시 선택.
        if(requestCode == 1111) {
            if(data != null && data.getExtras() != null) {
                // A result without FIRST_TRANSLATION_ID falls back to id 0.
                changeTranslation(data.getIntExtra("FIRST_TRANSLATION_ID", 0));
            }
        } else if(requestCode == 1117) { // STT 결과 받기
            if(data != null && data.getExtras() != null) {
                String selectedString = data.getStringExtra("STT_RESULT_TEXT");
                // setText fires the TextWatcher, which starts a search for the spoken text.
                mSearchEditText.setText(selectedString);
            }
        }

    }

    /**
     * Keeps the text as it was at the change that started this thread, so the live EditText is
     * never read from the background thread.
     */
    private class SearchThread extends Thread {
        private CharSequence searchText;
        SearchThread(CharSequence searchText) {
            this.searchText = searchText;
        }

        private String convertSearchWord(String word) {

            String tempString = "";

            if(word == null) return tempString;

            int chapterPos = word.indexOf("장");
            int versePos = word.indexOf("절");
            int colonPos = word.indexOf(":");


            // The number test uses only the text before the first 장, so "a3장" falls through and is
            // returned as is; the pattern also accepts a leading minus sign, and a word starting
            // with 장 fails the position check.
            if(chapterPos > 0 && word.substring(0, chapterPos).matches("-?\\d+")) {
                return "@@" + word.replace("장", "##");
            } else if(versePos > 0 && word.substring(0, versePos).matches("-?\\d+")) {
                return "##" + word.replace("절", "__");
            } else if (colonPos > 0) {
                // When the text before the colon is not a number, tempString stays empty and the
                // word contributes an empty pattern.
                if (word.substring(0, colonPos).matches("-?\\d+")) {
                    tempString = "@@" + word.substring(0, colonPos) + "##";
                    if(colonPos + 1 < word.length()) {
                        tempString += word.substring(colonPos + 1, word.length()) + "__";
                    }
                }
                return tempString;
            } else {
                return word;
            }
        }

        /**
         * Realm instances are confined to the thread that opened them, so this thread opens its
         * own Bible and settings instances and closes both on each exit path: the short-input
         * return, the interrupt break and the normal end.
         */
        @Override
        public void run() {

            // 성경 Realm과 개인 설정 Realm
            Realm bibleRealm = new RealmManager(getContext()).getBibleRealm();
            Realm settingRealm = new RealmManager(getContext()).getPersonalSettingRealm();

            // ================================ 폰트 설정 값 얻기 ========================
            boolean isNightMode = settingRealm
                    .where(AppSettings.class)
                    .findFirst()
                    .getTextSetting()
                    .isNightMode();
            // All four text settings are read once here and passed to every row item, so all rows
            // of one result share the same settings.
            int fontSizeLevel = settingRealm
                    .where(AppSettings.class)
                    .findFirst()
                    .getTextSetting()
                    .getFontSizeLevel();
            String fontName = settingRealm
                    .where(AppSettings.class)
                    .findFirst()
                    .getTextSetting()
                    .getFontName();
            int lineSpacingLevel = settingRealm
                    .where(AppSettings.class)
                    .findFirst()
                    .getTextSetting()
                    .getLineSpacingLevel();

            // 번역본 세팅
            RealmQuery<Verse> query = bibleRealm.where(Verse.class);
            // Only verses of the translation in effect when run reaches this line are searched.
            query.equalTo("translation_id", translationId);

            // 검색어
            String inputString = searchText.toString();// 전달 받은 문자열(검색어)

            // This repeats the two-character rule from startSearch, so both paths reject
            // one-character input.
            if(inputString.length() < 2) { // String이 2글자 미만이면 검색하지 않는다.
                bibleRealm.close();
                settingRealm.close();
                return;
            }

            // 특수 기호 처리
            // 반드시 2개 글자 이상일 때 여기가 실행된다.
            inputString = inputString.replaceAll("@@", "");
            // Marker sequences typed by the user are stripped here, so any markers in the query
            // come only from convertSearchWord.
            inputString = inputString.replaceAll("##", "");
            inputString = inputString.replaceAll("__", "");

            ArrayList<String> wordList = new ArrayList<>();

            int beforeStringSize;
            int spacePoint;
            // Each pass takes the text up to the first space as one word. It chains a contains
            // condition on its converted form and keeps the raw word in wordList for the items.
            // Example: "3:16 사랑" gives "@@3##16__" and "사랑". The loop ends only after a pass that
            // starts on an empty string, so that pass adds an empty word too.
            do {
                // Realm joins the chained contains conditions with AND, so a verse must hold every
                // converted word to match.
                beforeStringSize = inputString.length();
                spacePoint = inputString.indexOf(" ");
                String convertWord;
                if (spacePoint != -1) {

                    convertWord = convertSearchWord(inputString.substring(0, spacePoint));
                    wordList.add(inputString.substring(0, spacePoint));
                    inputString = inputString.substring(spacePoint + 1, inputString.length());
                } else {
                    convertWord = convertSearchWord(inputString);
                    wordList.add(inputString);
                    inputString = "";
                }
                Logger.i("convertWord : " + convertWord);
                // INSENSITIVE 일 경우 대소문자 상관없이 검색, SENSITIVE => 대소문자 상관 O
                query = query.contains("content", convertWord, Case.INSENSITIVE);

            } while(beforeStringSize > 0); // 처리 전 문자열이 비어 있지 않으면 반복

            // id 기준 오름차순 정렬
            RealmResults<Verse> verses = query.findAll().sort("id", Sort.ASCENDING);

            // 검색된 결과 전체를 담을 ArrayList
            final ArrayList<ListItem> items = new ArrayList<>();

            // 캐시로 사용할 SparseArray (챕터 아이디, 책 아이디 기준)
            SparseArray<Chapter> chapters = new SparseArray<>();
            // Chapters and books are cached by id, so each chapter or book costs at most one Realm
            // lookup per search.
            SparseArray<Book> books = new SparseArray<>();

            // 현재 책의 결과 수
            int totalCount = 0;
            // 건수를 표기할 마지막 헤더 위치
            int lastCountPos = -1;
            // 이전 책 아이디 저장용.
            int lastBookId = 0;
            // 추가된 헤더의 수
            int index = 0;

            // A new header starts whenever a verse's book differs from the previous verse's book,
            // so each consecutive run of one book in id order gets its own header followed by its
            // verse rows.
            for(int i = 0; i < verses.size(); i++) {

                // 구절
                Verse verse = verses.get(i);
                int chapterId = verse.getChapterId();


                // 해당 구절이 속한 챕터.
                Chapter chapter = chapters.get(chapterId);

                if (chapter == null) {

                    // 캐시에 없으면 Realm에서 얻기
                    chapter = bibleRealm
                            .where(Chapter.class)
                            .equalTo("id", verse.getChapterId())
                            .findFirst();
                    chapters.put(chapterId, chapter);
                }

                // 해당 구절이 속한 책
                Book book = books.get(chapter.getBookId());
                if (book == null) {
                    book = bibleRealm
                            .where(Book.class)
                            .equalTo("id", chapter.getBookId())
                            .findFirst();
                    books.put(book.getId(), book);
                }

                // lastBookId starts at 0, so the first verse always opens a header unless its book
                // id is 0.
                int bookId = book.getId();
                // 이전 구절의 책과 현재 구절의 책이 다르면, lastCountPos에 개수를 표기해준다.
                if (lastBookId != bookId) {

                    if (lastCountPos != -1) {
                        // Closes the previous book's header; its count is the number of verses
                        // added since that header, for example 2 followed by the cases string.
                        String countString = totalCount  + getString(R.string.cases);
                        ((SearchHeaderItem)items.get(lastCountPos)).setCount(countString);
                        totalCount = 0;
                    }

                    SearchHeaderItem searchHeaderItem = new SearchHeaderItem(
                            book,
                            fontSizeLevel,
                            fontName,
                            lineSpacingLevel
                    );

                    SearchContentsItem searchContentsItem = new SearchContentsItem(
                            book,
                            chapter,
                            verse,
                            wordList,
                            isNightMode,
                            fontSizeLevel,
                            fontName,
                            lineSpacingLevel
                    );

                    items.add(searchHeaderItem);
                    items.add(searchContentsItem);

                    // i + index is the header's position, because before it was added the list
                    // held i verse rows and index headers. For books A, A, B: A's header goes to
                    // 0, and B's header goes to 2 + 1 = 3.
                    lastCountPos = i + index;
                    index++;

                    lastBookId = bookId;
                } else {
                    SearchContentsItem contentsItem = new SearchContentsItem (
                            book,
                            chapter,
                            verse,
                            wordList,
                            isNightMode,
                            fontSizeLevel,
                            fontName,
                            lineSpacingLevel
                    );

                    items.add(contentsItem);
                }

                totalCount++;

                // The last verse has no following book change, so the open header's count is
                // written here; an empty result never enters the loop and gets no header.
                if (i == (verses.size() - 1) && lastCountPos != -1) {

                    String countString = totalCount + getString(R.string.cases);
                    ((SearchHeaderItem)items.get(lastCountPos)).setCount(countString);
                    totalCount = 0;
                }

                // On interrupt both Realms are closed and set to null so the closing code below
                // skips them; the flag stays set, so the results are not posted either.
                if (Thread.currentThread().isInterrupted()) {
                    bibleRealm.close();
                    bibleRealm = null;
                    settingRealm.close();
                    settingRealm = null;
                    break;
                }
            }

            // 중단으로 이미 닫히지 않았다면 여기서 닫는다.
            if(bibleRealm != null) {
                bibleRealm.close();
            }

            if(settingRealm != null) {
                settingRealm.close();
            }
            // 쓰레드가 중단되었으면 실행하지 않는다.
            if(!Thread.currentThread().isInterrupted()) {
                // The adapter, the fast scroll buttons and the visibility are updated on the main
                // thread, because views may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 결과 업데이트
                        BibleSearchAdapter adapter = (BibleSearchAdapter)mRecyclerView.getAdapter();
                        adapter.setList(items);

                        // 스크롤 버튼 업데이트
                        addFastScrollButtons(items);

                        // The layout and its no-result text become visible only when nothing
                        // matched; any result hides the layout.
                        int visibility = (items.size() == 0) ? View.VISIBLE : View.GONE;
                        mNoSearchResultLayout.setVisibility(visibility);
                        mNoSearchResultTextView.setVisibility(visibility);
                    }
                });
            }
        }
    }
}
