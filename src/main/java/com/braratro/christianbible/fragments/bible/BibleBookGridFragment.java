/*
 * Builds a grid of one translation's books, split into an Old Testament section and a New
 * Testament section, each headed by a full-width title row. newInstance stores the translation id
 * in the argument bundle, and onCreate reads it back. initViews then queries the Bible realm,
 * picks the column count from the stored font size level, and wires up the span lookup and the
 * click listener. Tapping a book passes its id to the hosting BibleBookSelectActivity, which moves
 * on to chapter selection.
 */
package com.braratro.christianbible.fragments.bible;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.BookDivisionItem;
import app.adapter.item.BookGridItem;
import app.adapter.item.ListItem;
import app.data.bible.AppSettings;
import app.data.scripture.Book;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class BibleBookGridFragment extends BaseRecyclerViewFragment {
    /**
     * Column count of the grid. It is static, so every instance of this fragment shares it.
     * initViews rewrites it before creating the layout manager, and the span lookup reads it again
     * on each call.
     */
    public static int SPAN_COUNT = 4;
    /**
     * Stays 0 if the fragment is created without arguments.
     */
    private int translationId = 0;

    public BibleBookGridFragment() {

    }

    /**
     * Use this factory rather than the constructor, so the id lives in the arguments bundle and is
     * available again when the fragment is recreated.
     */
    public static BibleBookGridFragment newInstance(int translationId) {
        BibleBookGridFragment fragment = new BibleBookGridFragment();

        // 전달할 데이터를 Fragment에 전달하기 위해 Bundle 객체를 만든다.
        Bundle args = new Bundle();
        args.putInt("ARG_TRANSLATION_ID", translationId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 if the key is missing, which matches the field's default.
        if (getArguments() != null) {
            translationId = getArguments().getInt("ARG_TRANSLATION_ID");
        }
    }

    @Override
    protected void initViews() {
        BibleRecyclerAdapter recyclerAdapter = new BibleRecyclerAdapter(getContext());

        ArrayList<ListItem> listItemList = new ArrayList<>();

        // First AppSettings row of the personal realm. Its text setting decides the column count,
        // and the same row is handed to every item.
        AppSettings personalAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        int fontSizeLevel = personalAppSettings.getTextSetting().getFontSizeLevel();

        // Larger text gets fewer, wider cells: a level of 10 or more gives 2 columns, and any
        // lower level gives 4.
        if (fontSizeLevel >= 10) {
            SPAN_COUNT = 2;
        } else {
            SPAN_COUNT = 4;
        }

        // Old Testament books of this translation, re-sorted by priority in ascending order; the
        // New Testament query below uses the same pattern.
        RealmResults dataList = getBibleRealm().where(Book.class)
                .equalTo("translation_id", translationId)
                .equalTo("is_new_testament", false)
                .findAll();
        final RealmResults oldTestamentRealmResults = dataList.sort("priority", Sort.ASCENDING);
        dataList = getBibleRealm().where(Book.class)
                .equalTo("translation_id", translationId)
                .equalTo("is_new_testament", true)
                .findAll();
        RealmResults newTestamentRealmResults = dataList.sort("priority", Sort.ASCENDING);
        // The Old Testament header sits at position 0, so with N Old Testament books the New
        // Testament header lands at N + 1. For example, 39 books fill positions 1 to 39 and the
        // second header takes position 40.
        final int dividerIndex = oldTestamentRealmResults.size();

        // Items must be added in exactly this order (header, Old Testament books, header, New
        // Testament books), because the span lookup finds the headers by position alone.
        listItemList.add(new BookDivisionItem(getString(R.string.old_testament), personalAppSettings));
        for (int i = 0; i < oldTestamentRealmResults.size(); i++) {
            Book book = (Book) oldTestamentRealmResults.get(i);
            listItemList.add(new BookGridItem(book, personalAppSettings));
        }
        listItemList.add(new BookDivisionItem(getString(R.string.new_testament), personalAppSettings));
        for (int i = 0; i < newTestamentRealmResults.size(); i++) {
            Book book = (Book) newTestamentRealmResults.get(i);
            listItemList.add(new BookGridItem(book, personalAppSettings));
        }

        // Created only after SPAN_COUNT is settled, so the layout manager and the span lookup use
        // the same column count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 각 줄에서 차지하는 영역의 크기를 정의한다.
                // 1이라고 지정하면 한 줄에 SPAN_COUNT개의 아이템이 표시되며 아이템 하나의 크기는 1이 된다.
                // 구약/신약 제목으로 사용될 위치의 아이템은 크기를 SPAN_COUNT로 정의하여 한줄에 표시되도록 한다.
                if (position == 0 || position == dividerIndex + 1) {
                    return SPAN_COUNT;
                } else {
                    return 1;
                }
            }
        });

        recyclerAdapter.setList(listItemList);
        recyclerAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                // Section headers do nothing when tapped. Books navigate only when the host is
                // BibleBookSelectActivity; under any other activity the tap is ignored.
                if (item instanceof BookGridItem == true) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BibleBookSelectActivity == true) {
                        Book book = ((BookGridItem) item).getBook();
                        int bookId = book.getId();
                        ((BibleBookSelectActivity) activity).moveActivityToSelectChapterActivity(bookId);
                    }
                }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }
}
