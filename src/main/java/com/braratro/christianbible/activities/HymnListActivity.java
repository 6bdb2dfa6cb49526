/*
 * Lists every hymn from the hymn Realm and narrows the list as the user types or dictates a
 * search. The full list is built once into hymnItems and restored whenever the search box empties.
 * A non-empty query starts a SearchThread, which opens its own Realm instances, ANDs one content
 * filter per space-separated token and posts the results to the adapter on the UI thread. A new
 * keystroke interrupts the previous thread, so only the latest query's results are shown. Opening
 * a hymn that returns RESULT_OK closes this list as well.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.realm.RealmManager;
import com.braratro.christianbible.views.STTClearButtonEditText;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.HymnItem;
import app.adapter.item.ListItem;
import app.obvanix.Hymn;
import app.data.bible.AppSettings;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class HymnListActivity extends BaseThemedActivity {

    /**
     * These request codes tell onActivityResult whether a result came from speech input or from a
     * hymn screen.
     */
    private static final int REQUEST_STT_CODE = 1117;
    private static final int REQUEST_CODE_HYMN_PREVIEW = 1120;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.etSearch)
    STTClearButtonEditText mSearchEditText;

    @BindView(R.id.llFastScroll)
    LinearLayout mFastScrollButtonContainer;

    /**
     * The current search worker, replaced on each text change. hymnItems caches the unfiltered
     * list.
     */
    private SearchThread searchThread;
    private ArrayList<ListItem> hymnItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hymn_list);

        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                if(item instanceof HymnItem) {
                    int hymnId = ((HymnItem) item).getHymnId();

                    Intent intent = new Intent(getContext(), HymnActivity.class);
                    intent.putExtra("HYMN_ID", hymnId);
                    startActivityForResult(intent, REQUEST_CODE_HYMN_PREVIEW);
                }
            }
        });
        // Data is bound before the adapter is attached, so the first layout already shows every
        // hymn.
        bindAdapterData(adapter);
        mRecyclerView.setAdapter(adapter);

        /** Quick Search EditView textChanged Listener */
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                onSearchTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mSearchEditText.setSTTButtonClickListener(new STTClearButtonEditText.SttClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getContext(), STTDialogActivity.class);
                intent.putExtra("STT_TYPE", STTDialogActivity.TYPE_HYMN);
                startActivityForResult(intent, REQUEST_STT_CODE);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });
    }

    /**
     * Builds the full list only on first use. Later calls reuse the cache, which is sized with the
     * font settings read at that time.
     */
    private void bindAdapterData(BibleRecyclerAdapter adapter) {
        if(hymnItems == null) {
            AppSettings personalSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
            int fontSizeLevel = personalSettings.getTextSetting().getFontSizeLevel();
            String fontName = personalSettings.getTextSetting().getFontName();
            int lineSpacingLevel = personalSettings.getTextSetting().getLineSpacingLevel();

            RealmResults<Hymn> hymns = getHymnRealm().where(Hymn.class).findAll().sort("id", Sort.ASCENDING);
            hymnItems = new ArrayList<>();
            for (Hymn hymn : hymns) {
                HymnItem hymnItem = new HymnItem(hymn, fontSizeLevel, fontName, lineSpacingLevel);
                hymnItems.add(hymnItem);
            }
        }

        adapter.setList(hymnItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting the text fires onTextChanged, so a dictated sentence runs a search just as
        // typing does.
        if(requestCode == REQUEST_STT_CODE) {
            if(data != null && data.getExtras() != null) {
                String sentence = data.getStringExtra("STT_RESULT_TEXT");
                mSearchEditText.setText(sentence);
            }
        } else if(requestCode == REQUEST_CODE_HYMN_PREVIEW) {
            // A hymn screen that returns RESULT_OK closes this list too, using the same slide
            // animation as onClose.
            if(resultCode == RESULT_OK) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick(R.id.ivClose)
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * Interrupting only sets a flag that SearchThread polls, so the old thread may still be
     * finishing while the new one starts. Its UI post is skipped if the flag is seen at the end.
     */
    private void onSearchTextChanged(CharSequence keyword) {
        /** 텍스트가 변경된 경우, 미리 돌고 있는 쓰레드 중단 */
        if(keyword.length() > 0) {
            if (searchThread != null) {
                searchThread.interrupt();
                searchThread = null;
            }

            searchThread = new SearchThread(keyword);
            searchThread.start();
        } else {
            /**
             * 검색 단어가 없을 경우 처리
             */
            if (searchThread != null) {
                searchThread.interrupt();
                searchThread = null;
            }
            // An empty box brings back the cached full list and tells the adapter to redraw.
            BibleRecyclerAdapter adapter = (BibleRecyclerAdapter) mRecyclerView.getAdapter();
            bindAdapterData(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /** 찬송가 검색 쓰레드 */
    private class SearchThread extends Thread {
        private CharSequence keyword;

        SearchThread(CharSequence keyword) {
            this.keyword = keyword;
        }

        /**
         * 숫자로 된 검색 키워드에만 적용
         *
         * @see "22 장"
         */
        private String normalizeToken(String input) {
            // Examples: "22" and "22장" both become "@@22__", "22장가" becomes "@@22__가", and "장" or
            // "은혜" are returned as they are. A null input yields "".
            if (input == null) {
                return "";
            }

            int idx = input.indexOf("장");
            if (idx != -1) {
                if (idx > 0) {
                    String prefix = input.substring(0, idx);
                    if (prefix.matches("-?\\d+")) {
                        return "@@" + input.replace("장", "__");
                    }
                }
            } else if (input.matches("-?\\d+")) {
                return "@@" + input + "__";
            }
            return input;
        }

        @Override
        public void run() {
            // Realm instances must not cross threads, so this worker opens its own instances and
            // closes them before it ends.
            Realm hymnRealm = new RealmManager(getContext()).getHymnRealm();
            Realm personalSettingRealm = new RealmManager(getContext()).getPersonalSettingRealm();
            int fontSizeLevel = personalSettingRealm.where(AppSettings.class).findFirst().getTextSetting().getFontSizeLevel();
            String fontName = personalSettingRealm.where(AppSettings.class).findFirst().getTextSetting().getFontName();
            int lineSpacingLevel = personalSettingRealm.where(AppSettings.class).findFirst().getTextSetting().getLineSpacingLevel();

            RealmQuery query = hymnRealm.where(Hymn.class);
            final ArrayList<ListItem> results;

            /** 검색 키워드의 공백을 잘라서, AND 조건으로 검색 */
            String value = keyword.toString().replaceAll("@@", "").replaceAll("__", "");
            // Strips any typed "@@" and "__" first, then takes tokens up to each space. The length
            // check comes before consumption, so one last pass runs with an empty token. Example:
            // "22 은혜" filters on "@@22__", then "은혜", then "".
            while (true) {
                int valueLength = value.length();
                String token;
                int index = value.indexOf(" ");
                if(index == -1) {
                    token = value;
                    token = normalizeToken(token);
                    value = "";
                } else {
                    token = value.substring(0, index);
                    token = normalizeToken(token);
                    value = value.substring(index + 1, value.length());
                }
                // Each contains call narrows the same query, so every token must appear in the
                // content.
                query = query.contains("content", token);

                if(valueLength <= 0) {
                    break;
                }
            }
            RealmResults<Hymn> hymns = query.findAll().sort("id", Sort.ASCENDING);
            results = new ArrayList<>();

            /** 검색 결과 */
            for (int i = 0; i < hymns.size(); i++) {
                Hymn hymn = hymns.get(i);
                HymnItem hymnItem = new HymnItem(hymn, fontSizeLevel, fontName, lineSpacingLevel);
                results.add(hymnItem);

                /** 검색 도중, 검색 단어를 새롭게 입력한 경우 검색 Thread 가 여러개가 돌지 않도록, 방어 프로그램 필요*/
                if (Thread.currentThread().isInterrupted()) {
                    // Closing and nulling here stops the checks after the loop from closing these
                    // Realms a second time.
                    hymnRealm.close();
                    hymnRealm = null;
                    personalSettingRealm.close();
                    personalSettingRealm = null;
                    break;
                }
            }

            if (hymnRealm != null) {
                hymnRealm.close();
            }

            if (personalSettingRealm != null) {
                personalSettingRealm.close();
            }

            // An interrupted search posts nothing, so an older query cannot overwrite a newer one.
            if (!Thread.currentThread().isInterrupted()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread; results is final so the Runnable can capture it.
                        BibleRecyclerAdapter adapter = (BibleRecyclerAdapter) mRecyclerView.getAdapter();
                        adapter.setList(results);
                        onSearchResults(results);
                    }
                });
            }
        }
    }

    private void onSearchResults(ArrayList<ListItem> results) {
    }
}
