package com.allaria.zmzjzzzxj.view.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the list are laid out and bound by the added delegates. The list given to setList is kept
 * as it is, so the caller changes it and then notifies.
 */
public class MultiItemAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;
    private List list = new ArrayList();
    private List<ItemViewDelegate> delegates = new ArrayList<>();

    public MultiItemAdapter(Context context) {
        this.context = context;
    }

    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    public void setList(List list) {
        this.list = list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(context)
                .inflate(delegates.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).bindItem(holder, position, list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
