/*
 * Connects the position, saved-date and contents views of a BibleHighlightListViewHolder by id
 * when constructed, and clears them again in unbind, using ButterKnife's Unbinder interface.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleHighlightListViewHolder_ViewBinding implements Unbinder {
    private BibleHighlightListViewHolder holder;

    public BibleHighlightListViewHolder_ViewBinding(BibleHighlightListViewHolder holder, View view) {
        this.holder = holder;

        // Lookups throw if a view with that id is missing or is not a TextView; the quoted field
        // name appears in the error.
        holder.mPositionTextView = Utils.findRequiredViewAsType(view, R.id.tvPosition,
                "field 'mPositionTextView'", TextView.class);
        holder.mSavedDateTextView = Utils.findRequiredViewAsType(view, R.id.tvSavedDate,
                "field 'mSavedDateTextView'", TextView.class);
        holder.mVerseContentsTextView = Utils.findRequiredViewAsType(view, R.id.tvContents,
                "field 'mVerseContentsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BibleHighlightListViewHolder holder = this.holder;
        // A repeated unbind throws because the holder reference is already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mPositionTextView = null;
        holder.mSavedDateTextView = null;
        holder.mVerseContentsTextView = null;
    }
}
