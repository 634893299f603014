/*
 * Row holder that looks up a child view by id each time it is asked.
 */
package com.allaria.zmzjzzzxj.view.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
