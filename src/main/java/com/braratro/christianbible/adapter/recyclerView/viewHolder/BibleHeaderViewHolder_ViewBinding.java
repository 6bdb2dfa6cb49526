/*
 * Connects the container and title views of a BibleHeaderViewHolder by id on construction and
 * clears them in unbind, through ButterKnife's Unbinder interface.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleHeaderViewHolder_ViewBinding implements Unbinder {
    private BibleHeaderViewHolder holder;

    public BibleHeaderViewHolder_ViewBinding(BibleHeaderViewHolder holder, View view) {
        this.holder = holder;

        // Each lookup throws if the id is absent or the view is of another type.
        holder.mContainer = Utils.findRequiredViewAsType(view, R.id.clBibleHeaderContainer,
                "field 'mContainer'", ConstraintLayout.class);
        holder.mTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle,
                "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BibleHeaderViewHolder holder = this.holder;
        // Calling unbind twice throws, since the first call nulls the holder reference before
        // clearing the fields.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mContainer = null;
        holder.mTitle = null;
    }
}
