/*
 * Connects a TopicVerseViewHolder to its position and contents TextViews and later clears both
 * references.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class TopicVerseViewHolder_ViewBinding implements Unbinder {
  private TopicVerseViewHolder target;

  public TopicVerseViewHolder_ViewBinding(TopicVerseViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the view id is missing from the row layout or the view is not a
    // TextView.
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'mPositionTextView'", TextView.class);
    target.mVerseContentsTextView = Utils.findRequiredViewAsType(source, R.id.tvContents, "field 'mVerseContentsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicVerseViewHolder target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionTextView = null;
    target.mVerseContentsTextView = null;
  }
}
