/*
 * Linear list row holder for a Bible book. bindView keeps the BookLinearItem and its position,
 * shows its abbreviated and original names, and styles them from the item's levels and font. The
 * whole row view is its own click target, and a tap forwards the stored item and position to the
 * inherited item click listener when both exist.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.BookLinearItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class BibleBookListLinearViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    private BookLinearItem item;
    /**
     * Position from the latest bindView, sent with the item on click.
     */
    private int position;

    @BindView(R.id.tvBookNameAbbr)
    TextView mAbbrNameTextView;

    @BindView(R.id.tvBookNameOrigin)
    TextView mOriginNameTextView;

    public BibleBookListLinearViewHolder(Context context, View view) {

        super(context, view);

        view.setOnClickListener(this);

    }

    @Override
    public void bindView(final ListItem listItem, final int position) {

        // Items of any other type leave the row, including its stored item and position,
        // unchanged.
        if (!(listItem instanceof BookLinearItem)) {
            return;
        }

        final BookLinearItem bookLinearItem = (BookLinearItem) listItem;

        this.item = bookLinearItem;
        this.position = position;

        mAbbrNameTextView.setText(bookLinearItem.getAbbrName());
        mOriginNameTextView.setText(bookLinearItem.getOriginName());

        applyTextStyle();

    }

    @Override
    public void onClick(View v) {

        // Skips taps that come before the first successful bind or while no listener is set.
        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }

    }

    /**
     * apply text styles (size, space, font)
     */
    private void applyTextStyle() {

        int fontSizeLevel = item.getFontSizeLevel();

        // Here the original name gets the middle size and the abbreviation the small size,
        // opposite to the grid cell.
        float abbrNameTextSizeSp = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
        float originNameTextSizeSp = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);

        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        int lineSpacingLevel = item.getLineSpacingLevel();

        mAbbrNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, abbrNameTextSizeSp);
        mOriginNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, originNameTextSizeSp);

        mAbbrNameTextView.setTypeface(typeface);
        mOriginNameTextView.setTypeface(typeface);

        mAbbrNameTextView.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mOriginNameTextView.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));

    }

}
