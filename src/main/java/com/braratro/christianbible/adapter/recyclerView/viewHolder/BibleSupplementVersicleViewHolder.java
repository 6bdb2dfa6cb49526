/*
 * Shows one numbered supplementary entry, a number beside a title, in a list row with the item's
 * font settings applied. Clicks on the whole row are wired once in the constructor. They are
 * forwarded to the base class's item click listener together with the item and position that
 * bindView last stored.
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
import app.adapter.item.SupplementVerseItem;
import app.util.TextStyleUtils;

public class BibleSupplementVersicleViewHolder extends BaseItemViewHolder
    implements View.OnClickListener {

  @BindView(R.id.tvNumber)
  TextView mNumberTextView;
  @BindView(R.id.tvTitle)
  TextView mContentsTextView;

  private SupplementVerseItem item;
  private int position;

  public BibleSupplementVersicleViewHolder(Context context, View itemView) {
    super(context, itemView);

    // Registered once per holder rather than on each bind, since onClick reads the current item
    // and position fields.
    itemView.setOnClickListener(this);
  }


  private void updateFontStyle() {
    int fontSizeLevel = item.getFontSizeLevel();
    float mediumFontSize = TextStyleUtils.getBookItemMiddleSize(fontSizeLevel);
    String fontName = item.getFontName();
    Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
    int lineSpacingLevel = item.getLineSpacingLevel();

    // Number and title use the same medium size, so they stay aligned at every font level.
    mNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mediumFontSize);
    mContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mediumFontSize);

    mNumberTextView.setTypeface(typeface);
    mContentsTextView.setTypeface(typeface);

    mNumberTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    mContentsTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
  }

  @Override
  public void bindView(ListItem item, int position) {
    if (item instanceof SupplementVerseItem) {
      this.item = (SupplementVerseItem) item;
      this.position = position;

      mNumberTextView.setText(this.item.getNumber());
      mContentsTextView.setText(this.item.getTitle());

      updateFontStyle();
    }
  }

  @Override
  public void onClick(View view) {
    // Before the first successful bind item is null, so a click at that point is dropped; a
    // missing listener also drops it.
    if (getItemClickListener() != null && item != null) {
      getItemClickListener().itemClick(item, position);
    }
  }
}
