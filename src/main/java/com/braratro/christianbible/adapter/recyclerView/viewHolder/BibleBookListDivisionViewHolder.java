/*
 * Row holder for a division header in the book list: bindView takes a BookDivisionItem, shows its
 * header title, then sets the text size, font and line spacing from the item's style levels.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.BookDivisionItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class BibleBookListDivisionViewHolder extends BaseItemViewHolder {

    private BookDivisionItem item;

    @BindView(R.id.tvBookListHeader)
    TextView mBookListHeader;

    public BibleBookListDivisionViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(final ListItem item, final int position) {

        // Any other item type is ignored, and the row keeps whatever it showed before.
        if (!(item instanceof BookDivisionItem)) {
            return;
        }

        // The item must be stored before applyTextStyle, which reads its levels and font name.
        this.item = ((BookDivisionItem) item);

        mBookListHeader.setText(this.item.getHeaderTitle());
        applyTextStyle();

    }

    /**
     * apply text styles (size, space, font)
     */
    private void applyTextStyle() {

        int fontSizeLevel = item.getFontSizeLevel();

        float textSizeSp = TextStyleUtils.getBookItemLargeSize(fontSizeLevel);

        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        int lineSpacingLevel = item.getLineSpacingLevel();

        mBookListHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mBookListHeader.setTypeface(typeface);
        // Extra spacing is 0, so line height comes only from the multiplier for the item's spacing
        // level.
        mBookListHeader.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));

    }

}
