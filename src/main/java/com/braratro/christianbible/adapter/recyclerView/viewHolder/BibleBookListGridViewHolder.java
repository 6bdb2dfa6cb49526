/*
 * Grid cell holder for a Bible book. bindView keeps the BookGridItem and its position, shows the
 * abbreviated and original names, then styles both from the item's font, size and spacing levels.
 * The constructor makes the holder the click listener of its whole cell, so a tap reports the
 * stored item and position to the inherited item click listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.BookGridItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class BibleBookListGridViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    private BookGridItem item;
    /**
     * Position from the latest bindView, reported along with the item on click.
     */
    private int position;

    @BindView(R.id.tvBookNameAbbr)
    TextView mAbbrNameTextView;

    @BindView(R.id.tvBookNameOrigin)
    TextView mOriginNameTextView;

    public BibleBookListGridViewHolder(Context context, View view) {

        super(context, view);

        view.setOnClickListener(this);

    }

    @Override
    public void bindView(final ListItem item, final int position) {

        if (!(item instanceof BookGridItem)) {
            return;
        }

        BookGridItem bookGridItem = ((BookGridItem) item);

        this.item = bookGridItem;
        this.position = position;

        mAbbrNameTextView.setText(bookGridItem.getAbbrName());
        mOriginNameTextView.setText(bookGridItem.getOriginName());

        applyTextStyle();

    }

    @Override
    public void onClick(View v) {

        // Nothing is reported until a BookGridItem has been bound, or while no listener is set.
        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }

    }

    /**
     * apply text styles (size, space, font)
     */
    private void applyTextStyle() {

        int fontSizeLevel = item.getFontSizeLevel();

        // In the grid the abbreviation gets the middle size and the original name the small size,
        // the reverse of BibleBookListLinearViewHolder.
        float abbrNameTextSizeSp = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float originNameTextSizeSp = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);

        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        int lineSpacingLevel = item.getLineSpacingLevel();

        mAbbrNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, abbrNameTextSizeSp);
        mOriginNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, originNameTextSizeSp);

        mAbbrNameTextView.setTypeface(typeface);
        mOriginNameTextView.setTypeface(typeface);

        // Both names share one typeface and one spacing multiplier; only their sizes differ.
        mAbbrNameTextView.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mOriginNameTextView.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));

    }

}
