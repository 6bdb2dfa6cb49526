/*
 * Connects the row's views to the fields of a BibleContentsViewHolder and later disconnects them,
 * through ButterKnife's Unbinder interface. The constructor looks up each view by its id in the
 * given root view and casts it to the field's type; unbind clears those fields and drops the
 * holder reference.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.SelectableTextView;

public class BibleContentsViewHolder_ViewBinding implements Unbinder {
    private BibleContentsViewHolder holder;

    public BibleContentsViewHolder_ViewBinding(BibleContentsViewHolder holder, View view) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        holder.mContainer = Utils.findRequiredViewAsType(view, R.id.clBibleContentsContainer,
                "field 'mContainer'", ConstraintLayout.class);
        holder.mNumberTextView = Utils.findRequiredViewAsType(view, R.id.tvNumber,
                "field 'mNumberTextView'", SelectableTextView.class);
        holder.mContentsTextView = Utils.findRequiredViewAsType(view, R.id.tvContents,
                "field 'mContentsTextView'", SelectableTextView.class);
        holder.mSecondContentsTextView = Utils.findRequiredViewAsType(view, R.id.tvSecondContents,
                "field 'mSecondContentsTextView'", SelectableTextView.class);
        holder.mMarkView = Utils.findRequiredViewAsType(view, R.id.ivMark,
                "field 'mMarkView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BibleContentsViewHolder holder = this.holder;
        // A second unbind call fails here because the first call already cleared the holder
        // reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mContainer = null;
        holder.mNumberTextView = null;
        holder.mContentsTextView = null;
        holder.mSecondContentsTextView = null;
        holder.mMarkView = null;
    }
}
