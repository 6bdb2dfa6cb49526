/*
 * Row holder for a chapter. bindView keeps the ChapterItem and its position and shows the chapter
 * name in the middle book size with the item's font and line spacing. The whole row is the click
 * target, and a tap hands the stored ChapterItem to the inherited item click listener. The
 * listener in BaseBibleChapterSelectActivity casts each clicked item to ChapterItem, which holds
 * here because this holder only reports ChapterItem values.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.ChapterItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class BibleChapterListViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    private ChapterItem item;
    private int position;

    @BindView(R.id.tvChapterName)
    TextView mChapterNameTextView;

    public BibleChapterListViewHolder(Context context, View view) {

        super(context, view);

        view.setOnClickListener(this);

    }

    @Override
    public void bindView(final ListItem listItem, final int position) {

        // Non-chapter items are ignored, so item stays null and taps report nothing until a
        // chapter is bound.
        if (!(listItem instanceof ChapterItem)) {
            return;
        }

        ChapterItem chapterItem = (ChapterItem) listItem;

        this.item = chapterItem;
        this.position = position;

        mChapterNameTextView.setText(chapterItem.getChapterName());
        applyTextStyle();

    }

    @Override
    public void onClick(View v) {

        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }

    }

    /**
     * apply text styles (size, space, font)
     */
    private void applyTextStyle() {

        int fontSizeLevel = item.getFontSizeLevel();

        float chapterNameTextSizeSp = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);

        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        int lineSpacingLevel = item.getLineSpacingLevel();

        mChapterNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chapterNameTextSizeSp);
        mChapterNameTextView.setTypeface(typeface);
        // With extra spacing 0, line height is set by the spacing multiplier alone.
        mChapterNameTextView.setLineSpacing(0, TextStyleUtils.getLineSpacing(lineSpacingLevel));

    }

}
