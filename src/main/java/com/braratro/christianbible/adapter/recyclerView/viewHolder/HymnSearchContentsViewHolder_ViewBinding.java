/*
 * Binds the hymn row's number view and contents view, each found by id in the row, to a
 * HymnSearchContentsViewHolder, and nulls both in unbind. The contents field receives the
 * tvContents view. unbind clears target before the fields, so a second call throws.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class HymnSearchContentsViewHolder_ViewBinding implements Unbinder {
  private HymnSearchContentsViewHolder target;

  public HymnSearchContentsViewHolder_ViewBinding(HymnSearchContentsViewHolder target,
      View source) {
    this.target = target;

    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mNumberTextView'", TextView.class);
    target.mContentsTextView = Utils.findRequiredViewAsType(source, R.id.tvContents, "field 'mContentsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HymnSearchContentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTextView = null;
    target.mContentsTextView = null;
  }
}
