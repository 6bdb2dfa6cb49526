/*
 * Connects the translation row's container, name, owner, state and purchase views to a
 * BibleTranslationListViewHolder and releases them again. The constructor looks each view up by id
 * in the row, checks its type against the given class and writes it into the holder's field. The
 * quoted string names that field in the error raised when a view is missing.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleTranslationListViewHolder_ViewBinding implements Unbinder {
  private BibleTranslationListViewHolder target;

  public BibleTranslationListViewHolder_ViewBinding(BibleTranslationListViewHolder target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.clTranslationContainer, "field 'mContainer'", ConstraintLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tvTranslationName, "field 'mNameTextView'", TextView.class);
    target.mOwnerTextView = Utils.findRequiredViewAsType(source, R.id.tvTranslationOwner, "field 'mOwnerTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.tvTranslationState, "field 'mStateTextView'", TextView.class);
    target.mPurchaseButton = Utils.findRequiredViewAsType(source, R.id.tvTranslationPurchase, "field 'mPurchaseButton'", TextView.class);
  }

  @Override
  public void unbind() {
    BibleTranslationListViewHolder target = this.target;
    // Once target is cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNameTextView = null;
    target.mOwnerTextView = null;
    target.mStateTextView = null;
    target.mPurchaseButton = null;
  }
}
