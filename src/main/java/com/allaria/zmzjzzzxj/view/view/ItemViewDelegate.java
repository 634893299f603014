package com.allaria.zmzjzzzxj.view.view;

import java.util.List;

/**
 * One kind of row in a MultiItemAdapter: its layout and how a row of it is bound.
 */
public abstract class ItemViewDelegate {

    public abstract int getLayoutId();

    public abstract void bindItem(CommonViewHolder holder, int position, List list);
}
