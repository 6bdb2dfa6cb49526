package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class StoreInAppSkusViewHolder_ViewBinding implements Unbinder {
  private StoreInAppSkusViewHolder target;

  public StoreInAppSkusViewHolder_ViewBinding(StoreInAppSkusViewHolder target, View source) {
    this.target = target;

    target.mSkuImageView = Utils.findRequiredViewAsType(source, R.id.ivSkuImage, "field 'mSkuImageView'", ImageView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tvSkuDescription, "field 'mDescriptionTextView'", TextView.class);
    target.mCopyrightTextView = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'mCopyrightTextView'", TextView.class);
    target.mPurchaseButton = Utils.findRequiredViewAsType(source, R.id.tvPurchaseButton, "field 'mPurchaseButton'", TextView.class);
    target.mPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.clPurchaseContainer, "field 'mPurchaseContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoreInAppSkusViewHolder target = this.target;
    // A second unbind sees the cleared target and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuImageView = null;
    target.mDescriptionTextView = null;
    target.mCopyrightTextView = null;
    target.mPurchaseButton = null;
    target.mPurchaseContainer = null;
  }
}
