/*
 * Shows one search result row: bindView takes a SearchContentsItem, sets the position text and the
 * plain verse text, then highlightSearchWords replaces the text with a styled copy where search
 * words occur, and applyTextStyle sets sizes, typeface and line spacing. The item and position are
 * kept for the row-wide click listener set in the constructor.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.SearchContentsItem;
import app.util.ResourceUtils;
import app.util.TextStyleUtils;

public class BibleSearchContentsViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPosition)
    TextView mPositionTextView;
    @BindView(R.id.tvContents)
    TextView mContentsTextView;

    private SearchContentsItem item;
    private int position;

    public BibleSearchContentsViewHolder(Context context, View view) {
        super(context, view);

        view.setOnClickListener(this);
    }

    /**
     * Here the position line uses the smaller size and the verse text the middle size, both in sp.
     */
    private void applyTextStyle() {
        int fontSizeLevel = item.getFontSizeLevel();
        float middleSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float smallSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
        int lineSpacingLevel = item.getLineSpacingLevel();

        mPositionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
        mContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, middleSize);

        mPositionTextView.setTypeface(typeface);
        mContentsTextView.setTypeface(typeface);

        mPositionTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mContentsTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    // Marks the first case-insensitive match of each search word in bold, underlined colour
    private void highlightSearchWords() {
        String text = item.getContents();
        SpannableString contents = new SpannableString(text);

        // Each word is searched in the full text on its own, so the spans of two words can
        // overlap.
        String[] searchArr = item.getSearchWordArray().toArray(new String[0]);
        for (String searchWord : searchArr) {
            // Both sides are lower-cased only for the search, and the spans go on the original
            // text. Example: text "In the beginning God" and word "god" give start 17 and end 20,
            // so "God" is styled.
            int start = text.toLowerCase().indexOf(searchWord.toLowerCase());
            int end = start + searchWord.length();
            // A word that does not occur gives -1 and is skipped; end is computed before this
            // check but not used then.
            if (start != -1) {
                int color;

                if (item.isNightMode()) {
                    color = ResourceUtils.getColor(getContext(), R.color.colorBoldUnderlineText);
                } else {
                    color = ResourceUtils.getColor(getContext(), R.color.colorBoldUnderlineText);
                }

                contents.setSpan(new ForegroundColorSpan(color), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contents.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contents.setSpan(new UnderlineSpan(), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The styled text is set after each matching word, so with no match at all the
                // plain text from bindView stays shown.
                mContentsTextView.setText(contents);
            }
        }
    }

    @Override
    public void bindView(ListItem item, int position) {
        if (item instanceof SearchContentsItem) {
            this.item = (SearchContentsItem) item;
            this.position = position;

            mPositionTextView.setText(this.item.getPosition());
            mContentsTextView.setText(this.item.getContents());

            highlightSearchWords();
            applyTextStyle();
        }
    }

    @Override
    public void onClick(View v) {
        if (getItemClickListener() != null) {
            getItemClickListener().itemClick(item, position);
        }
    }
}
