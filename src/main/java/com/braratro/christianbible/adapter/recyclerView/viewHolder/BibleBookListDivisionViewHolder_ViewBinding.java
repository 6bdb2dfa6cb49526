/*
 * Generated binding that fills mBookListHeader from the row's tvBookListHeader view, failing if
 * that view is missing, and clears the field on unbind.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleBookListDivisionViewHolder_ViewBinding implements Unbinder {

	private BibleBookListDivisionViewHolder target;

	public BibleBookListDivisionViewHolder_ViewBinding(BibleBookListDivisionViewHolder target, View source) {
		this.target = target;

		target.mBookListHeader = Utils.findRequiredViewAsType(source, R.id.tvBookListHeader, "field 'mBookListHeader'", TextView.class);
	}

	@Override
	public void unbind() {
		BibleBookListDivisionViewHolder target = this.target;
		// Unbinding twice throws because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBookListHeader = null;
	}
}
