/*
 * Shows a title row in the Bible body list: bindView takes a BibleBodyHeaderItem, sets the title
 * text, then applies colour, typeface and size from the item's settings. The item and position are
 * kept so that the row-wide click listener set in the constructor can pass them to the base
 * class's item click listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.BibleBodyHeaderItem;
import app.adapter.item.ListItem;
import app.util.ResourceUtils;
import app.util.TextStyleUtils;

public class BibleHeaderViewHolder extends BaseItemViewHolder implements View.OnClickListener {

    @BindView(R.id.clBibleHeaderContainer)
    ConstraintLayout mContainer;
    @BindView(R.id.tvTitle)
    TextView mTitle;

    private BibleBodyHeaderItem item;
    private int position;

    public BibleHeaderViewHolder(Context context, View view) {
        super(context, view);

        view.setOnClickListener(this);
    }

    private void applyFont() {
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        mTitle.setTypeface(typeface);
    }

    /**
     * The title size is set in sp, unlike the verse rows, which use dip, so it follows the system
     * font scale.
     */
    private void applyTitleSize() {
        int level = item.getFontSizeLevel();
        float textSize = TextStyleUtils.getTitleSize(level);

        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void applyTextColor() {
        if (item.isNightMode()) {
            mTitle.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorNightModeText));
        } else {
            mTitle.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorDefaultText));
        }
    }

    @Override
    public void bindView(ListItem item, int position) {
        // Non-header items are ignored and keep the earlier binding.
        if (item instanceof BibleBodyHeaderItem) {
            this.item = (BibleBodyHeaderItem) item;
            this.position = position;

            mTitle.setText(this.item.getTitleText());
            applyTextColor();
            applyFont();
            applyTitleSize();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before any header was bound are ignored because item is still null.
        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }
    }
}
