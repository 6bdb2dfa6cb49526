/*
 * Binds the number and title views of a supplementary entry row to a
 * BibleSupplementVersicleViewHolder and clears them again in unbind. The constructor finds each
 * view by id in the row and assigns it to the holder's field. unbind drops the stored target
 * first, so a second call throws.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleSupplementVersicleViewHolder_ViewBinding implements Unbinder {
  private BibleSupplementVersicleViewHolder target;

  public BibleSupplementVersicleViewHolder_ViewBinding(BibleSupplementVersicleViewHolder target,
      View source) {
    this.target = target;

    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mNumberTextView'", TextView.class);
    target.mContentsTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mContentsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BibleSupplementVersicleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTextView = null;
    target.mContentsTextView = null;
  }
}
