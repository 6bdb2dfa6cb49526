/*
 * Shows one topic name in a list row, with size, typeface and line spacing taken from the item's
 * font settings. Row clicks go to the base class's item click listener. The click handler is set
 * once in the constructor and reads the item and position that bindView stored most recently.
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
import app.adapter.item.TopicItem;
import app.util.TextStyleUtils;

public class TopicListViewHolder extends BaseItemViewHolder
    implements View.OnClickListener{

  @BindView(R.id.tvTopicName)
  TextView mTopicNameTextView;
  
  private TopicItem item;
  private int position;

  public TopicListViewHolder(Context context, View itemView) {
    super(context, itemView);

    itemView.setOnClickListener(this);
  }

  /**
   * Topic names use the small size for the item's level. This method reads item, so it runs only
   * after bindView assigns it.
   */
  private void updateFontStyle(){
    int fontSizeLevel = item.getFontSizeLevel();
    float smallFontSize = TextStyleUtils.getBookItemSmallSize(fontSizeLevel);
    String fontName = item.getFontName();
    Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);
    int lineSpacingLevel = item.getLineSpacingLevel();

    mTopicNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallFontSize);

    mTopicNameTextView.setTypeface(typeface);

    mTopicNameTextView.setLineSpacing(0.0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
  }

  @Override
  public void bindView(ListItem item, int position) {
    if(item instanceof TopicItem){
      this.item = (TopicItem) item;
      this.position = position;

      mTopicNameTextView.setText(this.item.getTopicName());

      updateFontStyle();
    }
  }

  @Override
  public void onClick(View view) {
    // Clicks are dropped while nothing has been bound or no listener is registered.
    if (getItemClickListener() != null && item != null) {
      getItemClickListener().itemClick(item, position);
    }
  }
}
