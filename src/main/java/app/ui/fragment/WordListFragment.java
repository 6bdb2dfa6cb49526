/*
 * Shows the topic records of one translation in their word order rather than topic order, and
 * passes a tap on to the hosting activity. The translation id goes from newInstance through the
 * argument bundle into onCreate. initViews then runs the query, wraps each row with the shared
 * settings and attaches a tap handler that asks a TopicListActivity host to move to the tapped
 * topic's id.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braratro.christianbible.activities.TopicListActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.TopicItem;
import app.data.bible.AppSettings;
import app.bible.topic.TopicList;

import io.realm.RealmResults;

import java.util.ArrayList;

public class WordListFragment extends BaseRecyclerViewFragment {
    /**
     * Stays 0 when no arguments are supplied, so the query then matches translation_id 0.
     */
    private int translationId = 0;


    public WordListFragment() {
        // This empty constructor is used.
    }

    public static WordListFragment newInstance(int iTranslationId) {
        WordListFragment fragment = new WordListFragment();

        Bundle args = new Bundle();
        args.putInt("ARG_TRANSLATION_ID", iTranslationId);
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
        // Recycler view
        BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());
        ArrayList<ListItem> arrayList = new ArrayList<ListItem>();

        // findFirst gives the first settings row or null, and every item shares that one object.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        // These are the same TopicList rows the topic list uses, but sorted by word_priority
        // instead of priority.
        RealmResults<TopicList> results = getTopicRealm().where(TopicList.class)
                .equalTo("translation_id", translationId)
                .findAll()
                .sort("word_priority");
        for (TopicList item : results) {
            // Passes false for the item flag, while TopicListFragment passes true for this item
            // type.
            arrayList.add(new TopicItem(item, appSettings, false));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(layoutManager);
        adapter.setList(arrayList);
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int pos) {
                if (item instanceof TopicItem) {
                    FragmentActivity activity = getActivity();
                    // Any other host activity gets no reaction to the tap, even when the item is a
                    // TopicItem.
                    if (activity instanceof TopicListActivity) {
                        TopicList topicList = ((TopicItem) item).getTopicList();
                        ((TopicListActivity) activity).moveActivityToSelect(topicList.getId());
                    }
                }
            }
        });
        getRecyclerView().setAdapter(adapter);
    }
}
