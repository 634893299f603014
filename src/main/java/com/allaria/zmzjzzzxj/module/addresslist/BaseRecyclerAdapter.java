/*
 * Base RecyclerView adapter that sizes itself from the item list it is given and routes row taps
 * and long presses to one OnItemClickListener. Subclasses call bindClickListeners when creating
 * each holder. The handlers look up the holder's current adapter position at tap time, so they
 * follow moves and removals that happen after binding.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基础适配器
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Checked on every tap, so it may be set or cleared after rows exist.
     */
    public OnItemClickListener<T> listener;

    private List<T> items;//List<AddressBean>

    //上下文
    private Context mContext;

    /**
     * 构造方法
     *
     * @param items
     * @param context
     */
    public BaseRecyclerAdapter(List<T> items, Context context) {
        this.items = items;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Only notifies the RecyclerView; the items list is not changed here.
     */
    public void remove(int position) {
        notifyItemRemoved(position);
    }

    /**
     * 绑定onClick监听器
     * @param parent
     * @param holder
     * @param viewType
     */
    protected void bindClickListeners(ViewGroup parent, final AddressViewHolder holder, final int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) return;
                int position = holder.getAdapterPosition();
                listener.onItemClick(view, holder, items.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long presses are reported as not consumed when no listener is set.
                boolean consumed = false;
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    consumed = listener.onItemLongClick(view, holder, items.get(position), position);
                }
                return consumed;
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View v, RecyclerView.ViewHolder holder, T entity, int position);

        boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, T entity, int position);
    }

}
