/*
 * Represents one past search as a row holding the search word and its date, both of which the
 * setters can change. Click and remove events are relayed to an optional ItemActionListener; both
 * event methods do nothing until setOnItemClickListener supplies a listener. Font values are read
 * from the shared settings on each call.
 */
package app.adapter.item;

import app.data.bible.AppSettings;

public class SearchHistoryItem implements ListItem {

    /**
     * The callbacks receive the item and position exactly as they were passed to onItemClick or
     * onItemRemoveButtonClick; this class does not check either value.
     */
    public interface ItemActionListener {
        void itemClick(ListItem item, int position);
        void itemRemoveButtonClick(ListItem item, int position);
    }

    private AppSettings settings;

    private ItemActionListener listener;

    private String searchWord;
    private String searchDate;

    public SearchHistoryItem(String searchWord, String searchDate, AppSettings settings) {
        this.searchWord = searchWord;
        this.searchDate = searchDate;
        this.settings = settings;
    }

    public String getFontName() {
        return settings.getTextSetting().getFontName();
    }

    public int getFontSizeLevel() {
        return settings.getTextSetting().getFontSizeLevel();
    }

    public int getLineSpacingLevel() {
        return settings.getTextSetting().getLineSpacingLevel();
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void onItemClick(ListItem item, int position) {
        // Because of the null check, an event that arrives before a listener is attached is
        // ignored instead of throwing.
        if (listener != null) {
            listener.itemClick(item, position);
        }
    }

    public void onItemRemoveButtonClick(ListItem item, int position) {
        if (listener != null) {
            listener.itemRemoveButtonClick(item, position);
        }
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    @Override
    public int getItemType() {
        return BIBLE_SEARCH_HISTORY_CONTENTS;
    }
}
