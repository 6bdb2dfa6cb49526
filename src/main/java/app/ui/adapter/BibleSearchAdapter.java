/*
 * Shows Bible search results as book headers, each followed by its matching verse rows, and lets
 * each header fold its rows out of the shared list and back in. The folding state lives in the
 * header item: a null contents array means its rows are in the list, while a non-null array holds
 * the rows taken out. The adapter edits the list from getList directly and reports each edit as a
 * range, so only the affected rows change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braratro.christianbible.R;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleSearchContentsViewHolder;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BibleSearchHeaderViewHolder;

import app.adapter.item.ListItem;
import app.adapter.item.SearchHeaderItem;

import java.util.ArrayList;

/**
 * search 성경 adapter
 *      getHeaderScrollPosition
 *      onBindViewHolder overriding
 *      onCreateViewHolder override
 */
public class BibleSearchAdapter extends BibleRecyclerAdapter {

    public BibleSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the position of the search header of the given book, or -1 if there is none.
     */
    public int getHeaderScrollPosition(int bookId) {
        // Scans from the top and returns the first header whose book id matches. Folded headers
        // stay in the list, but their removed rows shift the position of every later header.
        for (int position = 0; position < getList().size(); position++) {
            if (getItem(position).getItemType() == ListItem.BIBLE_SEARCH_HEADER) {   // search header
                SearchHeaderItem searchHeaderItem = (SearchHeaderItem)getItem(position);
                if (searchHeaderItem.getBookId() == bookId) {
                    return position;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder baseItemViewHolder, final int position) {
        if (getList() == null)
            return;

        // Header rows get only the fold and unfold listener built below. All other rows get the
        // adapter's shared click and long-click listeners.
        switch (getItem(position).getItemType()) {
            case ListItem.BIBLE_SEARCH_HEADER:   // 검색 성경 header
                BibleSearchHeaderViewHolder headerViewHolder = (BibleSearchHeaderViewHolder)baseItemViewHolder;
                // A new listener is made on each bind and captures this holder, so it can flip the
                // arrow image after the list changes.
                headerViewHolder.setOnItemClickListener(new BaseItemViewHolder.ItemClickListener() {
                    @Override
                    public void itemClick(ListItem item, int position) {
                        if (item instanceof SearchHeaderItem) {     // 폴더 아이템 처리
                            SearchHeaderItem searchHeaderItem = (SearchHeaderItem)item;
                            ArrayList<ListItem> contentsItemArray = searchHeaderItem.getContentsArray();

                            // Null means expanded, so this click folds. Example: a header at 3
                            // with rows at 4 to 7 gives removeIndex 4. Four removals at index 4
                            // give itemCount 4 and notifyItemRangeRemoved(4, 4).
                            if (contentsItemArray == null) {    // 접기
                                contentsItemArray = new ArrayList<>();
                                // The header is looked up with indexOf at click time instead of
                                // using the bound position, which earlier folds may have shifted.
                                int viewHolderPosition = getList().indexOf(item);
                                int removeIndex = viewHolderPosition + 1;
                                int itemCount = 0;
                                // move the search contents following the header out of the list
                                while (getList().size() > removeIndex && getList().get(removeIndex).getItemType() == ListItem.BIBLE_SEARCH_CONTENTS) {
                                    // Removing at the same index pulls the next row up each time,
                                    // so the loop stops at the first row that is not a search
                                    // result, or at the end of the list.
                                    contentsItemArray.add(getList().remove(removeIndex));
                                    itemCount++;
                                }
                                searchHeaderItem.setContentsArray(contentsItemArray);
                                notifyItemRangeRemoved(removeIndex, itemCount);

                                headerViewHolder.setDownArrowImage(true);
                            } else {                            // 펼치기
                                // Re-inserts the stored rows just after the header, in their
                                // original order. Example: a header at 3 with four stored rows
                                // ends with itemIndex 8, so the count is 8 − 3 − 1 = 4, inserted
                                // from position 4.
                                int viewHolderPosition = getList().indexOf(item);
                                int itemIndex = viewHolderPosition + 1;
                                for (ListItem changeListItem : searchHeaderItem.getContentsArray()) {
                                    getList().add(itemIndex, changeListItem);
                                    itemIndex++;
                                }
                                notifyItemRangeInserted(viewHolderPosition + 1, itemIndex - viewHolderPosition - 1);
                                // Clearing the array marks the header as expanded again for the
                                // next click.
                                searchHeaderItem.setContentsArray(null);

                                headerViewHolder.setDownArrowImage(false);
                            }
                        }
                    }
                });
                break;
            default:
                baseItemViewHolder.setOnItemClickListener(getItemClickListener());
                baseItemViewHolder.setOnItemLongClickListener(getItemLongClickListener());
                break;
        }

        // bind item
        baseItemViewHolder.bindView(getList().get(position), position);
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two search row types get a holder here. Any other view type returns null,
        // because this override does not fall back to the parent's cases.
        switch (viewType) {
            case ListItem.BIBLE_SEARCH_CONTENTS: // search 성경 pageContents TYPE
            {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bible_search_contents, parent, false);
                return new BibleSearchContentsViewHolder(getContext(), view);
            }
            case ListItem.BIBLE_SEARCH_HEADER:   // search 성경 header TYPE
            {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bible_search_header, parent, false);
                return new BibleSearchHeaderViewHolder(getContext(), view);
            }
            default:
                break;
        }
        return null;
    }
}
