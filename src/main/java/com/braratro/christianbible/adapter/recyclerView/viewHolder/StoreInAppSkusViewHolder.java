package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.braratro.christianbible.R;

import app.adapter.item.ListItem;
import app.adapter.item.StorePurchaseItem;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.util.ResourceUtils;

public class StoreInAppSkusViewHolder extends BaseItemViewHolder{

  @BindView(R.id.ivSkuImage)
  ImageView mSkuImageView;

  @BindView(R.id.tvSkuDescription)
  TextView mDescriptionTextView;

  @BindView(R.id.tvCopyright)
  TextView mCopyrightTextView;

  @BindView(R.id.tvPurchaseButton)
  TextView mPurchaseButton;
  
  @BindView(R.id.clPurchaseContainer)
  ConstraintLayout mPurchaseContainer;
  
  private StorePurchaseItem item;
  private int position;

  /**
   * Built once per holder in the constructor from the context, and consulted on every bind.
   */
  private TranslationCatalog paidInfoProvider;

  public StoreInAppSkusViewHolder(Context context, View itemView) {
    super(context, itemView);

    paidInfoProvider = new TranslationCatalog(context);
  }
  
  @Override
  public void bindView(ListItem item, int position) {
    if(item instanceof StorePurchaseItem){
      this.item = (StorePurchaseItem) item;
      this.position = position;

      // The list position selects the paid translation shown in this row.
      TranslationInfo info = paidInfoProvider.getPaidTranslationInfoFromIndex(position);
      mSkuImageView.setImageResource(info.getDrawableResId());
      mDescriptionTextView.setText(getContext().getString(info.getDescriptionResId()));
      mCopyrightTextView.setText(getContext().getString(info.getCopyrightResId()));
      
      // Only the background and the label differ between the two states; the text color is the
      // same default in both. For example, a purchased item gets the disabled-button background
      // and the purchased label.
      if(this.item.isPurchased()){
        mPurchaseButton.setBackgroundResource(R.drawable.bg_disable_button);
        mPurchaseButton.setText(getContext().getString(R.string.purchased));
        mPurchaseButton.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorDefaultText));
      }else{
        mPurchaseButton.setBackgroundResource(R.drawable.bg_bordered_round_rect);
        mPurchaseButton.setText(getContext().getString(R.string.purchase));
        mPurchaseButton.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorDefaultText));
      }

      // Replaced on each bind; the handler reads the fields when clicked, so it reports the latest
      // item and position.
      mPurchaseContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          StoreInAppSkusViewHolder.this.item.onClick(StoreInAppSkusViewHolder.this.item, StoreInAppSkusViewHolder.this.position);
        }
      });
    }
  }
}
