/*
 * Shows one saved highlight in a list: bindView takes a HighlightItem, fills the position, saved
 * date and verse text, then applyTextStyle sets sizes, typeface and line spacing from the item's
 * settings. The item and position stay in fields for the row-wide click listener set in the
 * constructor, which passes them on to the base class's item click listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.HighlightItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class BibleHighlightListViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPosition)
    TextView mPositionTextView;
    @BindView(R.id.tvSavedDate)
    TextView mSavedDateTextView;
    @BindView(R.id.tvContents)
    TextView mVerseContentsTextView;

    private HighlightItem item;
    private int position;

    public BibleHighlightListViewHolder(Context context, View view) {
        super(context, view);

        view.setOnClickListener(this);
    }

    /**
     * The position line uses the middle size and the date and verse text the smaller size, all in
     * sp; all three views share one typeface and one line-spacing multiplier with no added
     * spacing.
     */
    private void applyTextStyle() {
        int fontSizeLevel = item.getFontSizeLevel();
        float positionSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float restTextSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
        int lineSpacingLevel = item.getLineSpacingLevel();

        mPositionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, positionSize);
        mSavedDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, restTextSize);
        mVerseContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, restTextSize);

        mPositionTextView.setTypeface(typeface);
        mSavedDateTextView.setTypeface(typeface);
        mVerseContentsTextView.setTypeface(typeface);

        mPositionTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mSavedDateTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mVerseContentsTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    @Override
    public void bindView(ListItem item, int position) {
        // Items of any other type are ignored, so the views keep what the last HighlightItem set.
        if (item instanceof HighlightItem) {
            this.item = (HighlightItem) item;
            this.position = position;

            mPositionTextView.setText(this.item.getHighlightPositionString());
            mSavedDateTextView.setText(this.item.getSavedDate());
            mVerseContentsTextView.setText(this.item.getContents());

            applyTextStyle();
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent before a HighlightItem has been bound, as item is still null then.
        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }
    }
}
