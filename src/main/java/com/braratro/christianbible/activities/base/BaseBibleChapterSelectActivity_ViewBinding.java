/*
 * Generated view binding for the chapter select screen: it finds the recycler view, back button
 * and title view in the given root, stores them in the activity's fields, and sends back button
 * taps to onBack; unbind undoes all of this.
 */
package com.braratro.christianbible.activities.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BaseBibleChapterSelectActivity_ViewBinding implements Unbinder {

	private BaseBibleChapterSelectActivity target;

	private View backView;

	public BaseBibleChapterSelectActivity_ViewBinding(BaseBibleChapterSelectActivity target) {
		// With only the activity given, its window decor view is the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	public BaseBibleChapterSelectActivity_ViewBinding(final BaseBibleChapterSelectActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		// One lookup serves both the mBackButton field and the click handler; the view is kept in
		// backView so unbind can detach the listener.
		view = Utils.findRequiredView(source, R.id.ivBack, "field 'mBackButton' and method 'onBack'");
		target.mBackButton = Utils.castView(view, R.id.ivBack, "field 'mBackButton'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBack();
			}
		});
		target.mBookTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'mBookTitleTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		BaseBibleChapterSelectActivity target = this.target;
		// A second unbind throws because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mBackButton = null;
		target.mBookTitleTextView = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
