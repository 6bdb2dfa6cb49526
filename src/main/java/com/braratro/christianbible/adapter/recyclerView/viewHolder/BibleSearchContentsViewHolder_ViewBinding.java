/*
 * Connects the position and contents TextViews of a BibleSearchContentsViewHolder by id when
 * created and clears them in unbind, through ButterKnife's Unbinder interface.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleSearchContentsViewHolder_ViewBinding implements Unbinder {
    private BibleSearchContentsViewHolder holder;

    public BibleSearchContentsViewHolder_ViewBinding(BibleSearchContentsViewHolder holder, View view) {
        this.holder = holder;

        // Each lookup throws when the id is missing or the view is not a TextView.
        holder.mPositionTextView = Utils.findRequiredViewAsType(view, R.id.tvPosition,
                "field 'mPositionTextView'", TextView.class);
        holder.mContentsTextView = Utils.findRequiredViewAsType(view, R.id.tvContents,
                "field 'mContentsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BibleSearchContentsViewHolder holder = this.holder;
        // Fails on a second unbind, since the first already nulled the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mPositionTextView = null;
        holder.mContentsTextView = null;
    }
}
