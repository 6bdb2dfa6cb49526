package com.braratro.christianbible.fragments.bibleSupplement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

/**
 * Connects mContentsTextView for ButterKnife by finding the TextView in the inflated view by id
 * and type; unbind clears it so the fragment holds no destroyed view.
 */
public class BibleSupplementItemFragment_ViewBinding implements Unbinder {
  private BibleSupplementItemFragment target;

  public BibleSupplementItemFragment_ViewBinding(BibleSupplementItemFragment target, View source) {
    this.target = target;

    target.mContentsTextView = Utils.findRequiredViewAsType(source, R.id.tvContents, "field 'mContentsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BibleSupplementItemFragment target = this.target;
    // A binding clears once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentsTextView = null;
  }
}
