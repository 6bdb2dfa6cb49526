/*
 * Shows one topic verse per row: bindView keeps the item and its position, fills the position
 * label and the verse text, then styles both from the font, size level and line-spacing level the
 * item carries. Tapping the row reports the kept verse and position to the base class's click
 * listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.TopicVerseItem;
import app.util.TextStyleUtils;

public class TopicVerseViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPosition)
    TextView mPositionTextView;

    @BindView(R.id.tvContents)
    TextView mVerseContentsTextView;

    private TopicVerseItem verse;
    private int position;

    public TopicVerseViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    private void updateTextStyle(){
        // The position label takes the middle size for the level and the contents take the small
        // size; font and spacing are shared.
        int fontSizeLevel = verse.getFontSizeLevel();
        float positionTextSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float contentsTextSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);

        String fontName = verse.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        int lineSpacingLevel = verse.getLineSpacingLevel();

        mPositionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, positionTextSize);
        mVerseContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentsTextSize);

        mPositionTextView.setTypeface(typeface);
        mVerseContentsTextView.setTypeface(typeface);

        // Extra spacing is 0, so the level sets only the line-height multiplier.
        mPositionTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mVerseContentsTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    @Override
    public void bindView(ListItem item, int position) {
        // Items of other types are ignored, which leaves the views and stored fields unchanged.
        if (item instanceof TopicVerseItem) {

            verse = (TopicVerseItem) item;
            this.position = position;

            mPositionTextView.setText(verse.getPositionString());
            mVerseContentsTextView.setText(verse.getContents());

            updateTextStyle();
        }

    }

    @Override
    public void onClick(View view) {
        // There is no callback without a listener or before any verse is bound; the position
        // passed is the one captured at bind time.
        if (getItemClickListener() != null && verse != null) {
            getItemClickListener().itemClick(verse, position);
        }
    }
}
