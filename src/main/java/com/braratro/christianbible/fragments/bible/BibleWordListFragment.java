/*
 * Lists every book of one translation in a single column ordered by word_priority, with no split
 * into testaments. newInstance puts the translation id into the arguments, and onCreate reads it
 * back. initViews queries the Bible realm and pairs each book with the personal AppSettings row.
 * Tapping a book passes its id to BibleBookSelectActivity so it can open chapter selection.
 */
package com.braratro.christianbible.fragments.bible;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.BookLinearItem;
import app.adapter.item.ListItem;
import app.data.bible.AppSettings;
import app.data.scripture.Book;

import io.realm.RealmResults;

import java.util.ArrayList;

public class BibleWordListFragment extends BaseRecyclerViewFragment {
    /**
     * Stays 0 without arguments, and Bundle.getInt also returns 0 when the key is missing.
     */
    private int translationId = 0;

    public BibleWordListFragment() {

    }

    public static BibleWordListFragment newInstance(int translationId) {
        BibleWordListFragment fragment = new BibleWordListFragment();

        // 전달할 데이터를 Fragment에 전달하기 위해 Bundle 객체를 만든다.
        Bundle args = new Bundle();
        // Keeping the id in the arguments lets onCreate read it again after the fragment is
        // recreated.
        args.putInt("ARG_TRANSLATION_ID", translationId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            translationId = getArguments().getInt("ARG_TRANSLATION_ID");
        }
    }

    @Override
    protected void initViews() {
        BibleRecyclerAdapter recyclerAdapter = new BibleRecyclerAdapter(getContext());

        ArrayList<ListItem> listItemList = new ArrayList<>();

        // First AppSettings row of the personal realm; it is only read here and passed into each
        // item.
        AppSettings personalAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

        // Books from both testaments are returned together, because this query filters only on
        // translation_id.
        RealmResults dataList = getBibleRealm().where(Book.class)
                .equalTo("translation_id", translationId)
                .findAll();
        // Sorting on a field name alone gives ascending order and returns a new result, so the
        // variable is reassigned to the sorted one.
        dataList = dataList.sort("word_priority");

        for (int i = 0; i < dataList.size(); i++) {
            Book book = (Book) dataList.get(i);
            listItemList.add(new BookLinearItem(book, personalAppSettings));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);

        recyclerAdapter.setList(listItemList);
        recyclerAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                // Only book rows react to a tap, and only when the host is
                // BibleBookSelectActivity; under any other host the tap is ignored.
                if (item instanceof BookLinearItem == true) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BibleBookSelectActivity == true) {
                        Book book = ((BookLinearItem) item).getBook();
                        int bookId = book.getId();
                        ((BibleBookSelectActivity) activity).moveActivityToSelectChapterActivity(bookId);
                    }
                }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }
}
