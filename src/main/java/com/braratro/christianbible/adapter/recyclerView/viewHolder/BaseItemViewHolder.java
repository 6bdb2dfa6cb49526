/*
 * Base view holder for list rows. At construction it binds the annotated views of the concrete
 * subclass and keeps the Context it was given. It also stores optional click and long-click
 * callbacks, which subclasses read through the protected getters and call from their own handlers.
 * Adapters call bindView for each item and set listeners through the public setters; both
 * listeners stay null until set.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.item.ListItem;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public interface ItemClickListener {
        void itemClick(ListItem item, int position);
    }

    public interface ItemLongClickListener {
        void itemLongClick(ListItem item, int position);
    }

    private ItemClickListener       itemClickListener;
    private ItemLongClickListener   itemLongClickListener;
    private Context                 context;

    public BaseItemViewHolder(Context context, View itemView) {
        super(itemView);
        // ButterKnife binds against the runtime subclass, so subclass view fields are filled here,
        // before the subclass constructor body runs.
        ButterKnife.bind(this, itemView);

        this.context = context;
    }

    protected ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    protected ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public Context getContext(){
        return context;
    }

    public abstract void bindView(ListItem item, int position);

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
