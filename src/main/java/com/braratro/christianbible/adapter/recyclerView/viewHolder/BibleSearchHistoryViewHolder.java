/*
 * Displays one entry of the search history list: the searched word, its date and a close button,
 * styled by the font settings the item carries. bindView stores the item and its position, fills
 * the texts and applies font size, typeface and line spacing. It then attaches click handlers that
 * pass the item and position back to the item's own callbacks. Items of any other ListItem type
 * are ignored, and the row keeps what it showed before.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.SearchHistoryItem;
import app.util.TextStyleUtils;

public class BibleSearchHistoryViewHolder extends BaseItemViewHolder {

    @BindView(R.id.tvSearchWord)
    TextView mSearchWordTextView;
    
    @BindView(R.id.tvSearchDate)
    TextView mSearchDateTextView;
    
    @BindView(R.id.ivClose)
    ImageView mCloseButton;
    
    private SearchHistoryItem item;
    /**
     * Kept so that the click handlers, which read these fields only when fired, report the most
     * recently bound entry rather than one captured earlier.
     */
    private int position;

    public BibleSearchHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
    
    /**
     * Reads every style value from the bound item, so it must run after bindView has set item. For
     * the same level, the word uses the medium size and the date the small size. Line spacing is
     * set as a multiplier with no extra offset.
     */
    private void updateFontStyle(){
        int fontSizeLevel = item.getFontSizeLevel();
        float mediumFontSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float smallFontSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
        int lineSpacingLevel = item.getLineSpacingLevel();
        
        mSearchWordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mediumFontSize);
        mSearchDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallFontSize);
        
        mSearchWordTextView.setTypeface(typeface);
        mSearchDateTextView.setTypeface(typeface);
        
        mSearchWordTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mSearchDateTextView.setLineSpacing(0.0f , TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    @Override
    public void bindView(ListItem item, int position) {
        if(item instanceof SearchHistoryItem){
            this.item = (SearchHistoryItem)item;
            this.position = position;
            
            mSearchWordTextView.setText(this.item.getSearchWord());
            mSearchDateTextView.setText(this.item.getSearchDate());
            
            updateFontStyle();
            
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BibleSearchHistoryViewHolder.this.item.onItemClick(BibleSearchHistoryViewHolder.this.item, BibleSearchHistoryViewHolder.this.position);
                }
            });
            
            mCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BibleSearchHistoryViewHolder.this.item.onItemRemoveButtonClick(BibleSearchHistoryViewHolder.this.item,
                            BibleSearchHistoryViewHolder.this.position);
                }
            });
        }
    }
}
