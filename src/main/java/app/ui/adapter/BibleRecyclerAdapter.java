/*
 * Turns a list of typed rows into RecyclerView rows. Each item's type code picks a layout and a
 * view holder class in onCreateViewHolder. The whole list is supplied at once through setList,
 * which redraws every row. On each bind the holder receives its item and position, then the click
 * and long-click listeners shared by all rows. Subclasses reuse getList, getItem and the stored
 * listeners, and may edit the list returned by getList in place, following that with their own
 * notify calls.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.R;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleBookListDivisionViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleBookListGridViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleBookListLinearViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleChapterListViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleContentsViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleHeaderViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleHighlightListViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleSearchHistoryViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleSupplementVersicleViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleTranslationListViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.HymnSearchContentsViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.StoreInAppSkusViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.TopicListViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.TopicVerseViewHolder;

import app.adapter.item.ListItem;

import java.util.ArrayList;

/**
 * umbrella adapter
 *      getItem / getItemCount
 *      getItemViewType
 *      onBindViewHolder
 *      onCreateViewHolder
 */

public class BibleRecyclerAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {
    /**
     * Stays null until setList is called, and the null checks below then make the adapter act as
     * empty. The reference is stored as given, so edits made through getList change the rows
     * shown.
     */
    private ArrayList<ListItem> items;
    /**
     * Listeners are only handed to holders at bind time. Setting them later reaches only rows
     * bound after that.
     */
    private BaseItemViewHolder.ItemClickListener clickListener;
    private Context context;

    private BaseItemViewHolder.ItemLongClickListener longClickListener;

    /**
     * The context is kept for layout inflation and is passed into every view holder created below.
     */
    public BibleRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * getter
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Returns null only when no list has been set. An out-of-range position still throws from
     * ArrayList.get.
     */
    public ListItem getItem(int position) {
        if (items == null)
            return null;
        else
            return items.get(position);
    }

    public BaseItemViewHolder.ItemClickListener getItemClickListener() {
        return clickListener;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    public BaseItemViewHolder.ItemLongClickListener getItemLongClickListener() {
        return longClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code is the view type, so it must match a case in
        // onCreateViewHolder. RecyclerView asks only for positions below getItemCount, which is 0
        // while the list is null.
        return items.get(position).getItemType();
    }

    public ArrayList<ListItem> getList() {
        return items;
    }

    /**
     * setter
     */
    public void setItemClickListener(BaseItemViewHolder.ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setItemLongClickListener(BaseItemViewHolder.ItemLongClickListener itemLongClickListener) {
        this.longClickListener = itemLongClickListener;
    }

    /**
     * Replaces the whole list and rebinds every row. No per-row change is reported, so rows are
     * not animated.
     */
    public void setList(ArrayList<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * override ReclyclerView Adapter function
     */
    @Override
    public void onBindViewHolder(BaseItemViewHolder baseItemViewHolder, final int position) {
        if (items == null)
            return;

        // Data is bound first, then the listeners are set again on every bind, because a recycled
        // holder may arrive from any earlier position.
        baseItemViewHolder.bindView(items.get(position), position);
        baseItemViewHolder.setOnItemClickListener(clickListener);
        baseItemViewHolder.setOnItemLongClickListener(longClickListener);
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item type returned by getItemViewType. Each case inflates its layout
        // with parent so the layout params from the XML apply, but with attachToRoot false,
        // because RecyclerView adds the view to parent itself.
        switch (viewType) {
            case ListItem.STORE_CONTENTS: // store inapp sku Contents TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_store_inapp_contents, parent, false);
                return new StoreInAppSkusViewHolder(context, view);
            }
            case ListItem.BIBLE_BODY_HEADER:    // header format TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_header, parent, false);
                return new BibleHeaderViewHolder(context, view);
            }
            case ListItem.BIBLE_BODY_CONTENTS:  // Default format TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_contents, parent, false);
                return new BibleContentsViewHolder(context, view);
            }
            case ListItem.BIBLE_TRANSLATION:     // translation format TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_translation, parent, false);
                return new BibleTranslationListViewHolder(context, view);
            }
            case ListItem.BIBLE_BOOK_DIVISION:    // book division TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_book_list_header, parent, false);
                return new BibleBookListDivisionViewHolder(context, view);
            }
            case ListItem.BIBLE_BOOK_LINEAR:    // book list linear TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_book_list_linear, parent, false);
                return new BibleBookListLinearViewHolder(context, view);
            }
            case ListItem.BIBLE_BOOK_GRID:    // book list grid TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_book_list_grid, parent, false);
                return new BibleBookListGridViewHolder(context, view);
            }
            case ListItem.BIBLE_CHAPTER:    // chapter list TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_chapter_list, parent, false);
                return new BibleChapterListViewHolder(context, view);
            }
            case ListItem.BIBLE_HIGHLIGHT:    // highlight verse list TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_highlight_list_linear, parent, false);
                return new BibleHighlightListViewHolder(context, view);
            }
            case ListItem.BIBLE_SEARCH_HISTORY_CONTENTS:  // search history TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
                return new BibleSearchHistoryViewHolder(context, view);
            }
            case ListItem.HYMN_CONTENTS:   // hymn PageList search
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_hymn_contents, parent, false);
                return new HymnSearchContentsViewHolder(context, view);
            }
            case ListItem.BIBLE_SUPPLEMENT_VERSICLE:    // supplement versicle TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bible_supplement_versicle, parent, false);
                return new BibleSupplementVersicleViewHolder(context, view);
            }
            case ListItem.TOPIC_LIST:    // topic list TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_topic_list, parent, false);
                return new TopicListViewHolder(context, view);
            }
            case ListItem.TOPIC_VERSE:    // topic verse TYPE
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_topic_verse, parent, false);
                return new TopicVerseViewHolder(context, view);
            }
            // Any type without a case here, including the search header and search contents types,
            // gets no holder and the method returns null. BibleSearchAdapter creates those two
            // types itself.
            default:
                break;
        }
        return null;
    }
}
