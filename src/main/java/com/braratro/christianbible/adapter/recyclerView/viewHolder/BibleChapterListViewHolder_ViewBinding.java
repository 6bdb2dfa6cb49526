/*
 * Generated binding that fills mChapterNameTextView from the row's tvChapterName view, failing if
 * it is missing or not a TextView, and clears it on unbind.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleChapterListViewHolder_ViewBinding implements Unbinder {

	private BibleChapterListViewHolder target;

	public BibleChapterListViewHolder_ViewBinding(BibleChapterListViewHolder target, View source) {
		this.target = target;

		target.mChapterNameTextView = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'mChapterNameTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		BibleChapterListViewHolder target = this.target;
		// A second unbind throws since target is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mChapterNameTextView = null;
	}
}
