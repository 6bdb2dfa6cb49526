/*
 * Keeps a selection flag on the verse rows of the inherited list and offers single and bulk
 * changes plus queries over the selection. Only body-contents items are cast to VerseItem and
 * touched; every loop skips headers and other rows. Positions passed to these methods are indices
 * into the whole list, counting non-verse rows too. Each change ends in notifyDataSetChanged, so
 * all visible rows rebind.
 */
package app.ui.adapter;

import android.content.Context;

import app.adapter.item.ListItem;
import app.adapter.item.VerseItem;
import app.data.scripture.Verse;

import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;

import java.util.ArrayList;

/**
 * adapter with selectable verse items
 */
public class BibleSelectableAdapter extends BibleRecyclerAdapter {

    public BibleSelectableAdapter(Context context) {
        super(context);
    }

    public void changeSelectItem(int viewHolderPosition) {
        // A non-verse row at this position is ignored. An index past the end of the list throws.
        switch (getList().get(viewHolderPosition).getItemType()) {
            case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
            {
                VerseItem verseItem = ((VerseItem)getList().get(viewHolderPosition));
                verseItem.setSelected(!verseItem.isSelected());
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void changeSelectItems(ArrayList<Integer> selectItemPositions) {
        if (getList() == null)
            return;

        // itemPosition counts every row, so with a header at index 0 the first verse is position
        // 1. Selection is set rather than toggled, so any verse not listed is deselected.
        int itemPosition = 0;
        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    VerseItem verseItem = ((VerseItem)listItem);
                    verseItem.setSelected((selectItemPositions.contains(itemPosition)));
                    break;
                }
            }
            itemPosition++;
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        if (getList() == null)
            return;

        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    VerseItem verseItem = ((VerseItem)listItem);
                    verseItem.setSelected(false);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectItemCount() {
        int count = 0;
        if (getList() == null)
            return count;

        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    if (((VerseItem)listItem).isSelected())
                        count++;
                    break;
                }
            }
        }
        return count;
    }

    public ArrayList<Verse> getSelectedVerseArray() {
        // Returns null only when no list is set. An empty list means nothing is selected.
        if (getList() == null)
            return null;

        ArrayList<Verse> verseArray = new ArrayList<>();
        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    VerseItem verseItem = (VerseItem)listItem;
                    if (verseItem.isSelected())
                        verseArray.add(verseItem.getVerse());
                    break;
                }
            }
        }
        return verseArray;
    }

    public boolean isSelectedItemAllHighlighted() {
        if (getList() == null)
            return false;

        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    VerseItem verseItem = (VerseItem)listItem;
                    if (verseItem.isSelected() && !verseItem.isHighlighted())
                        return false;
                    break;
                }
            }
        }
        // With no verse selected, no row fails the check and the result is true.
        return true;
    }

    public void setSearchSelectMark(int position) {
        if (getList() == null)
            return;

        // Example: position 0 becomes 1, so the row at index 1 gets the mark. At most one row
        // holds the mark, and none does if that index is not a verse row.
        if (position == 0)  // position 0 is treated as 1
            position = 1;

        int itemPosition = 0;
        for (ListItem listItem : getList()) {
            switch (listItem.getItemType()) {
                case ListItem.BIBLE_BODY_CONTENTS:  // Default format, action TYPE
                {
                    VerseItem verseItem = (VerseItem)listItem;
                    verseItem.setSearchSelectMark((itemPosition == position));
                    break;
                }
            }
            itemPosition++;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder baseItemViewHolder, final int position) {
        // Only delegates to the parent bind, so verse rows show their selection through the items'
        // own flags.
        super.onBindViewHolder(baseItemViewHolder, position);
    }
}
