/*
 * Wires the header row's views into a BibleSearchHeaderViewHolder and later detaches them,
 * following the ButterKnife Unbinder contract. The constructor looks up each required view in the
 * row by id and writes it straight into the holder's package-visible fields. unbind clears those
 * same fields and the stored target, so it may be called only once.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleSearchHeaderViewHolder_ViewBinding implements Unbinder {
  private BibleSearchHeaderViewHolder target;

  public BibleSearchHeaderViewHolder_ViewBinding(BibleSearchHeaderViewHolder target, View source) {
    this.target = target;

    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderContainer, "field 'mHeaderContainer'", LinearLayout.class);
    target.mAbbrNameTextView = Utils.findRequiredViewAsType(source, R.id.tvBookNameAbbr, "field 'mAbbrNameTextView'", TextView.class);
    target.mOriginNameTextView = Utils.findRequiredViewAsType(source, R.id.tvBookNameOrigin, "field 'mOriginNameTextView'", TextView.class);
    target.mSearchCountTextView = Utils.findRequiredViewAsType(source, R.id.tvSearchCount, "field 'mSearchCountTextView'", TextView.class);
    target.mArrowButton = Utils.findRequiredViewAsType(source, R.id.ivArrowButton, "field 'mArrowButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BibleSearchHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mAbbrNameTextView = null;
    target.mOriginNameTextView = null;
    target.mSearchCountTextView = null;
    target.mArrowButton = null;
  }
}
