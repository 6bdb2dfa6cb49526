/*
 * Shows one hymn search result as a number and a title, styled by the font size level, font name
 * and line spacing level the item supplies. bindView accepts only HymnItem entries, storing item
 * and position before filling the texts and applying the style. Clicks on the row pass that stored
 * pair to the base class's item click listener.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.braratro.christianbible.R;

import app.adapter.item.HymnItem;
import app.adapter.item.ListItem;
import app.util.TextStyleUtils;

public class HymnSearchContentsViewHolder extends BaseItemViewHolder
    implements View.OnClickListener {

  @BindView(R.id.tvNumber)
  TextView mNumberTextView;
  @BindView(R.id.tvContents)
  TextView mContentsTextView;

  private HymnItem item;
  private int position;

  public HymnSearchContentsViewHolder(Context context, View itemView) {
    super(context, itemView);

    itemView.setOnClickListener(this);
  }

  /**
   * Must run after item is set, since every value comes from it; both views get the same medium
   * size.
   */
  private void updateFontStyle(){
    int fontSizeLevel = item.getFontSizeLevel();
    float mediumFontSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
    String fontName = item.getFontName();
    Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
    int lineSpacingLevel = item.getLineSpacingLevel();

    mNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mediumFontSize);
    mContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mediumFontSize);

    mNumberTextView.setTypeface(typeface);
    mContentsTextView.setTypeface(typeface);

    mNumberTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    mContentsTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
  }

  @Override
  public void bindView(ListItem item, int position) {
    if(item instanceof HymnItem){
      this.item = (HymnItem) item;
      this.position = position;

      mNumberTextView.setText(this.item.getNumber());
      mContentsTextView.setText(this.item.getTitle());

      updateFontStyle();
    }
  }

  @Override
  public void onClick(View view) {
    // A click before any bind, or with no listener set, is ignored.
    if (getItemClickListener() != null && item != null) {
      getItemClickListener().itemClick(item, position);
    }
  }
}
