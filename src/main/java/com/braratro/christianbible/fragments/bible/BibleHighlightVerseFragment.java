/*
 * Lists the highlights saved for one translation in ascending verse_id order. Each Highlight row
 * from the personal realm carries only a verse id, which is resolved through the Bible realm to
 * its chapter, book and translation and turned into a "book chapter:verse" label. Inside
 * BibleHighlightActivity, the fragment reports whether any highlights exist, and a tap returns the
 * highlight's translation, book, chapter and verse ids through setResultSelectedItem.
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

public class BibleHighlightVerseFragment extends BaseRecyclerViewFragment {
    /**
     * Used only when no arguments bundle exists; a bundle without the key makes getInt return 0.
     */
    private int translationId = 1;

    public BibleHighlightVerseFragment() {

    }

    public static BibleHighlightVerseFragment newInstance(int translationId) {
        BibleHighlightVerseFragment fragment = new BibleHighlightVerseFragment();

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

        // Ordered by verse_id rather than by save time, so the list follows the ordering of verse
        // ids instead of the order in which highlights were made.
        RealmResults<Highlight> queryResult = getPersonalSettingRealm().where(Highlight.class)
                .equalTo("translation_id", translationId)
                .findAll()
                .sort("verse_id", Sort.ASCENDING);

        // Reported before the items are built. An empty query shows the empty-state layout, and
        // the loop then contributes no items.
        FragmentActivity activity = getActivity();
        if (activity instanceof BibleHighlightActivity == true) {
            final BibleHighlightActivity highlightActivity = (BibleHighlightActivity) activity;
            highlightActivity.setNoSavedDataLayoutVisibility((queryResult.size() == 0));
        }

        for (Highlight highlightItem : queryResult) {
            final int verseId = highlightItem.getVerseId();

            // Each highlight is resolved with four single-row lookups, each keyed by the id found
            // in the previous step.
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
            // For example, title "Psalms", chapter label "23" and verse label "1" give "Psalms
            // 23:1".
            String verseName = book.getTitle() + " " + chapter.getLabel() + ":" + verse.getLabel();
            // Passing every resolved row into the item means binding and click handling need no
            // extra realm queries.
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
                        // These ids come from the item's own rows. The chapter id is taken from
                        // the verse, and the translation id may differ from this fragment's
                        // translationId field.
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
