/*
 * Attaches the search history row's word, date and close-button views to a
 * BibleSearchHistoryViewHolder and detaches them again. The constructor finds each view by id in
 * the row and assigns it to the holder's matching field, and unbind nulls those same fields.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private BibleSearchHistoryViewHolder target;

  public BibleSearchHistoryViewHolder_ViewBinding(BibleSearchHistoryViewHolder target,
      View source) {
    this.target = target;

    target.mSearchWordTextView = Utils.findRequiredViewAsType(source, R.id.tvSearchWord, "field 'mSearchWordTextView'", TextView.class);
    target.mSearchDateTextView = Utils.findRequiredViewAsType(source, R.id.tvSearchDate, "field 'mSearchDateTextView'", TextView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BibleSearchHistoryViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchWordTextView = null;
    target.mSearchDateTextView = null;
    target.mCloseButton = null;
  }
}
