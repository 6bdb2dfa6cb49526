/*
 * Shows the topics of one translation as a vertical list and passes a tap on to the hosting
 * activity. newInstance stores the translation id in the argument bundle, and onCreate reads it
 * back into the field. initViews then queries the topic rows for that id, sorted by priority, and
 * wraps each row with the shared settings to fill the adapter.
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

public class TopicListFragment extends BaseRecyclerViewFragment {
    /**
     * Stays 0 when the fragment is created without arguments, so the query then matches
     * translation_id 0.
     */
    private int translationId = 0;


    public TopicListFragment() {
        // This empty constructor is used.
    }

    public static TopicListFragment newInstance(int iTranslationId) {
        TopicListFragment fragment = new TopicListFragment();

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

        // findFirst returns the first settings row, or null when there is none. The same object is
        // handed to every item.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        RealmResults<TopicList> results = getTopicRealm().where(TopicList.class)
                .equalTo("translation_id", translationId)
                .findAll()
                .sort("priority");
        for (TopicList item : results) {
            // Passes true for the item flag, while WordListFragment builds the same item type from
            // the same rows with false.
            arrayList.add(new TopicItem(item, appSettings, true));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(layoutManager);
        adapter.setList(arrayList);
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int pos) {
                if (item instanceof TopicItem) {
                    FragmentActivity activity = getActivity();
                    // The tap is forwarded only when the host is a TopicListActivity; under any
                    // other host, or for a non-topic item, nothing happens.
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
