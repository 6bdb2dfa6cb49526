/*
 * Generated binding that finds the tvBookNameAbbr and tvBookNameOrigin views of a linear row,
 * casts them to TextView, and stores them in the holder; unbind clears them.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleBookListLinearViewHolder_ViewBinding implements Unbinder {

	private BibleBookListLinearViewHolder target;

	public BibleBookListLinearViewHolder_ViewBinding(BibleBookListLinearViewHolder target, View source) {
		this.target = target;

		target.mAbbrNameTextView = Utils.findRequiredViewAsType(source, R.id.tvBookNameAbbr, "field 'mAbbrNameTextView'", TextView.class);
		target.mOriginNameTextView = Utils.findRequiredViewAsType(source, R.id.tvBookNameOrigin, "field 'mOriginNameTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		BibleBookListLinearViewHolder target = this.target;
		// unbind may run once only; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAbbrNameTextView = null;
		target.mOriginNameTextView = null;
	}
}
