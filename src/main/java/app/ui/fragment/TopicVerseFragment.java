/*
 * Lists the verses linked to one topic in one translation and returns the tapped verse to the
 * hosting activity. The translation and topic ids travel through the argument bundle into
 * onCreate. initViews reads the topic-verse links from the topic Realm, then resolves each link in
 * the Bible Realm, each lookup using an id taken from the record found just before it. The
 * resolved records and a reference label form each list item, and a tap sends their four ids to a
 * TopicVerseActivity host.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braratro.christianbible.activities.TopicVerseActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.TopicVerseItem;
import app.data.bible.AppSettings;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.scripture.Translation;
import app.data.scripture.Verse;
import app.bible.topic.TopicVerse;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class TopicVerseFragment extends BaseRecyclerViewFragment {
    /**
     * Both ids default to 1 when the fragment has no arguments.
     */
    private int translationId = 1;
    private int topicId = 1;


    public TopicVerseFragment() {
        // This empty constructor is used.
    }

    public static TopicVerseFragment newInstance(int iTranslationId, int iTopicId) {
        TopicVerseFragment fragment = new TopicVerseFragment();

        Bundle args = new Bundle();
        args.putInt("ARG_TRANSLATION_ID", iTranslationId);
        args.putInt("ARG_TOPIC_ID", iTopicId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            translationId = getArguments().getInt("ARG_TRANSLATION_ID");
            topicId = getArguments().getInt("ARG_TOPIC_ID");
        }
    }

    @Override
    protected void initViews() {
        // Recycler view
        BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());
        ArrayList<ListItem> arrayList = new ArrayList<ListItem>();

        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        // Only links that match both the translation and the topic are kept. Ascending link id
        // sets the display order, not book or chapter position.
        RealmResults<TopicVerse> results = getTopicRealm().where(TopicVerse.class)
                .equalTo("translation_id", translationId)
                .equalTo("topic_id", topicId)
                .findAll()
                .sort("id", Sort.ASCENDING);
        for (TopicVerse item : results) {
            int verseId = item.getVerseId();
            // The verse id stored on the link selects the verse, which supplies the chapter id for
            // the next query.
            Verse verse = getBibleRealm().where(Verse.class)
                    .equalTo("id", verseId)
                    .findFirst();
            Chapter chapter = getBibleRealm().where(Chapter.class)
                    .equalTo("id", verse.getChapterId())
                    .findFirst();
            Book book = getBibleRealm().where(Book.class)
                    .equalTo("id", chapter.getBookId())
                    .findFirst();
            // The translation is found through the book's translation id, not through this
            // fragment's translationId field.
            Translation translation = getBibleRealm().where(Translation.class)
                    .equalTo("id", book.getTranslationId())
                    .findFirst();

            // Builds a reference label from the book title, chapter label and verse label; for
            // example, "Genesis", "1" and "3" give "Genesis 1:3".
            String topicTitle = book.getTitle() + " " + chapter.getLabel() + ":" + verse.getLabel();
            arrayList.add(new TopicVerseItem(translation, book, chapter, verse, topicTitle, appSettings));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(layoutManager);
        adapter.setList(arrayList);
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int pos) {
                if (item instanceof TopicVerseItem) {
                    FragmentActivity activity = getActivity();
                    // Only a TopicVerseActivity host receives the selection; under any other host,
                    // or for any other item type, the tap does nothing.
                    if (activity instanceof TopicVerseActivity) {
                        TopicVerseItem selectedItem = (TopicVerseItem) item;
                        // This local translationId hides the field and is read from the item's own
                        // Translation record.
                        int translationId = selectedItem.getTranslation().getId();
                        int bookId = selectedItem.getBook().getId();
                        // The chapter id is read from the verse, the same way the chapter was
                        // looked up when the item was built.
                        int chapterId = selectedItem.getVerse().getChapterId();
                        int verseId = selectedItem.getVerse().getId();

                        ((TopicVerseActivity) activity).setResultSelectedItem(translationId, bookId, chapterId, verseId);
                    }
                }
            }
        });
        getRecyclerView().setAdapter(adapter);
    }
}
