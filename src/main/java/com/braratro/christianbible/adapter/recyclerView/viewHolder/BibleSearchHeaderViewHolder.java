/*
 * Shows the header row of one book's search results: bindView takes a SearchHeaderItem, sets the
 * abbreviated name, full name and result count, then applyTextStyle applies sizes, typeface and
 * line spacing from the item's settings. The arrow icon is not set during binding;
 * setDownArrowImage is public so other code can switch it apart from bindView. A row-wide click
 * listener set in the constructor passes the bound item and position on to the base class's item
 * click listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.SearchHeaderItem;
import app.util.TextStyleUtils;

public class BibleSearchHeaderViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    @BindView(R.id.llContainer)
    LinearLayout mHeaderContainer;
    @BindView(R.id.ivArrowButton)
    ImageView mArrowButton;
    @BindView(R.id.tvAbbrName)
    TextView mAbbrNameTextView;
    @BindView(R.id.tvSearchTotalCount)
    TextView mSearchCountTextView;
    @BindView(R.id.tvOriginName)
    TextView mOriginNameTextView;

    SearchHeaderItem item;
    private int position;

    public BibleSearchHeaderViewHolder(Context context, View view) {
        super(context, view);

        view.setOnClickListener(this);
    }

    /**
     * The abbreviated name uses the middle size; the full name and count share the smaller size,
     * all in sp.
     */
    private void applyTextStyle() {
        int fontSizeLevel = item.getFontSizeLevel();
        float bookNameSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
        float chapterInfoSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
        int lineSpacingLevel = item.getLineSpacingLevel();

        mAbbrNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bookNameSize);
        mOriginNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chapterInfoSize);
        mSearchCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chapterInfoSize);

        mAbbrNameTextView.setTypeface(typeface);
        mOriginNameTextView.setTypeface(typeface);
        mSearchCountTextView.setTypeface(typeface);

        mAbbrNameTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mOriginNameTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mSearchCountTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    @Override
    public void bindView(ListItem item, int position) {
        // Other item types are ignored, leaving the earlier binding in place.
        if (item instanceof SearchHeaderItem) {
            this.item = (SearchHeaderItem) item;
            this.position = position;

            String abbrName = this.item.getAbbrName();
            String originName = this.item.getOriginName();
            String searchCount = this.item.getCount();

            mAbbrNameTextView.setText(abbrName);
            mOriginNameTextView.setText(originName);
            mSearchCountTextView.setText(searchCount);

            applyTextStyle();
        }
    }

    @Override
    public void onClick(View v) {
        if (getItemClickListener() != null) {
            getItemClickListener().itemClick(item, position);
        }
    }

    /**
     * true shows the down arrow and false the up arrow; because bindView never touches the icon, a
     * recycled header keeps whatever arrow it showed before until this is called again.
     */
    public void setDownArrowImage(boolean arrowFlag) {
        if (arrowFlag) {
            mArrowButton.setImageResource(R.drawable.ic_arrow_down_default);
        } else {
            mArrowButton.setImageResource(R.drawable.ic_arrow_up_default);
        }
    }
}
