/*
 * Connects a TopicListViewHolder to its topic-name TextView and later clears that link.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class TopicListViewHolder_ViewBinding implements Unbinder {
  private TopicListViewHolder target;

  public TopicListViewHolder_ViewBinding(TopicListViewHolder target, View source) {
    this.target = target;

    // Fails if the row layout has no tvTopicName view or that view is not a TextView.
    target.mTopicNameTextView = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'mTopicNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListViewHolder target = this.target;
    // Unbinding works only once: a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicNameTextView = null;
  }
}
