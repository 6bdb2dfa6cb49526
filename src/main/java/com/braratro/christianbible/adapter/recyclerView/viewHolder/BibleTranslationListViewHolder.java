/*
 * Renders one Bible translation in the translation list: its name, owner, an install state label
 * and a purchase button, with highlight colors for the selected entry. bindView stores the item
 * and position. updateContent then decides which views are visible, and updateColors picks the
 * background and text colors from the theme. Row clicks are forwarded to the item click listener
 * with the stored item and position.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.TranslationItem;
import app.util.ResourceUtils;

public class BibleTranslationListViewHolder extends BaseItemViewHolder
    implements View.OnClickListener{

  @BindView(R.id.clTranslationContainer)
  ConstraintLayout mContainer;

  @BindView(R.id.tvTranslationName)
  TextView mNameTextView;

  @BindView(R.id.tvTranslationOwner)
  TextView mOwnerTextView;

  @BindView(R.id.tvTranslationState)
  TextView mStateTextView;

  @BindView(R.id.tvTranslationPurchase)
  TextView mPurchaseButton;

  private TranslationItem item;
  private int position;

  public BibleTranslationListViewHolder(Context context, View itemView) {
    super(context, itemView);

    itemView.setOnClickListener(this);
  }

  /**
   * Resolves a theme attribute to a color resource id through typedValue, which each branch
   * reuses. The selected row gets a light main-theme background, and any other row a transparent
   * one.
   */
  private void updateColors(){
    TypedValue typedValue = new TypedValue();
    getContext().getTheme().resolveAttribute(R.attr.closeButtonImage, typedValue, true);

    if(item.isSelected()){
      getContext().getTheme().resolveAttribute(R.attr.selectedTranslationTextColor, typedValue, true);
      mContainer.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.colorMainThemeVeryLight));
      mNameTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
      mOwnerTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
      mStateTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
    }else{
      getContext().getTheme().resolveAttribute(R.attr.noSelectedTranslationTextColor, typedValue, true);
      mContainer.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.colorTransparent));
      mNameTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
      mOwnerTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
      mStateTextView.setTextColor(ResourceUtils.getColor(getContext(), typedValue.resourceId));
    }
  }

  /**
   * Three layouts: the no-selection entry shows only its name. An installed translation shows
   * name, owner and a state label reading selected or installed. A translation that is not
   * installed shows name, owner and the purchase button in place of the label.
   */
  private void updateContent(){
    boolean installed = item.isExist();

    if(item.isNoSelectItem()){
      mPurchaseButton.setVisibility(View.GONE);
      mStateTextView.setVisibility(View.GONE);
      mOwnerTextView.setVisibility(View.GONE);
      mNameTextView.setVisibility(View.VISIBLE);
      mNameTextView.setText(item.getTranslationName());
    }else{
      mOwnerTextView.setVisibility(View.VISIBLE);
      mNameTextView.setVisibility(View.VISIBLE);
      if(installed){
        mPurchaseButton.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.VISIBLE);

        String installState;
        if(item.isSelected()){
          installState = getContext().getString(R.string.selected);
        }else{
          installState = getContext().getString(R.string.installed);
        }

        mStateTextView.setText(installState);
      }else{
        mPurchaseButton.setVisibility(View.VISIBLE);
        mStateTextView.setVisibility(View.GONE);
      }
    }

    // Applied after the branches in every case, so the owner text is set even when its view is
    // hidden.
    mNameTextView.setText(item.getTranslationName());
    mOwnerTextView.setText(item.getTranslationOwner());
  }

  @Override
  public void bindView(ListItem item, int position) {
    if(item instanceof TranslationItem){
      this.item = (TranslationItem) item;
      this.position = position;

      // Both helpers read this.item, so they must follow the assignment above.
      updateContent();
      updateColors();
    }
  }

  @Override
  public void onClick(View view) {
    if (getItemClickListener() != null && item != null) {
      getItemClickListener().itemClick(item, position);
    }
  }
}
