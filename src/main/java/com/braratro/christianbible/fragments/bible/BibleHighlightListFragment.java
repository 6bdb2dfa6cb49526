/*
 * Lists the highlights saved for one translation, newest first by register_date. A Highlight row
 * in the personal realm holds only a verse id. Each one is therefore resolved through the Bible
 * realm, from verse to chapter to book to translation, to build a "book chapter:verse" label. If
 * the host is BibleHighlightActivity, the fragment tells it whether the list is empty, and a tap
 * sends back the highlight's translation, book, chapter and verse ids.
 */
package com.braratro.christianbible.fragments.bible;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.activities.BibleHighlightActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.HighlightItem;
import app.adapter.item.ListItem;
import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class BibleHighlightListFragment extends BaseRecyclerViewFragment {
    /**
     * The value 1 remains only when there is no arguments bundle at all; a bundle that lacks the
     * key yields 0 instead.
     */
    private int translationId = 1;

    public BibleHighlightListFragment() {

    }

    public static BibleHighlightListFragment newInstance(int translationId) {
        BibleHighlightListFragment fragment = new BibleHighlightListFragment();

        // 전달할 데이터를 Fragment에 전달하기 위해 Bundle 객체를 만든다.
        Bundle args = new Bundle();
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
        AppSettings personalAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

        // Highlights live in the personal settings realm rather than the Bible realm. Sorting on
        // register_date in descending order puts the latest one first.
        RealmResults<Highlight> queryResult = getPersonalSettingRealm().where(Highlight.class)
                .equalTo("translation_id", translationId)
                .findAll()
                .sort("register_date", Sort.DESCENDING);

        // The empty state is set from the query size. With zero highlights the loop below adds no
        // items, and the adapter gets an empty list.
        FragmentActivity activity = getActivity();
        if (activity instanceof BibleHighlightActivity == true) {
            final BibleHighlightActivity highlightActivity = (BibleHighlightActivity) activity;
            highlightActivity.setNoSavedDataLayoutVisibility((queryResult.size() == 0));
        }

        for (Highlight highlightItem : queryResult) {
            final int verseId = highlightItem.getVerseId();

            // Four single-row lookups per highlight, each keyed by an id read from the row found
            // just before it.
            Verse verse = getBibleRealm().where(Verse.class)
                    .equalTo("id", verseId)
                    .findFirst();
            Chapter chapter = getBibleRealm().where(Chapter.class)
                    .equalTo("id", verse.getChapterId())
                    .findFirst();
            Book book = getBibleRealm().where(Book.class)
                    .equalTo("id", chapter.getBookId())
                    .findFirst();
            Translation translation = getBibleRealm().where(Translation.class)
                    .equalTo("id", book.getTranslationId())
                    .findFirst();
            // For example, book title "Genesis", chapter label "1" and verse label "3" give the
            // label "Genesis 1:3".
            String verseName = book.getTitle() + " " + chapter.getLabel() + ":" + verse.getLabel();
            // The settings row goes into every item together with the resolved rows, so the view
            // holder needs no further queries.
            listItemList.add(new HighlightItem(translation, book, chapter, verse, highlightItem, verseName, personalAppSettings));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);

        recyclerAdapter.setList(listItemList);
        recyclerAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                if (item instanceof HighlightItem == true) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BibleHighlightActivity == true) {
                        final BibleHighlightActivity highlightActivity = (BibleHighlightActivity) activity;
                        final HighlightItem highlightItem = (HighlightItem) item;
                        // The ids come from the resolved rows, not from this fragment's field. The
                        // chapter id is read from the verse row, not from the chapter row.
                        final int translationId = highlightItem.getTranslation().getId();
                        final int bookId = highlightItem.getBook().getId();
                        final int chapterId = highlightItem.getVerse().getChapterId();
                        final int verseId = highlightItem.getVerse().getId();
                        highlightActivity.setResultSelectedItem(translationId, bookId, chapterId, verseId);
                    }
                }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }
}
