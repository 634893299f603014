/*
 * RecyclerView adapter that inflates each address row inside a swipe-menu layout and fills its
 * name, mobile and address text from the bean list. The context must implement SwipeMenuCallback,
 * which supplies the menu creator; any other context fails the cast in the constructor with a
 * ClassCastException. Row taps and long presses are wired by the base class through
 * bindClickListeners.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.view.library.SwipeMenuCallback;
import com.allaria.zmzjzzzxj.view.library.SwipeMenuInflater;
import com.allaria.zmzjzzzxj.view.library.view.SwipeMenuLayout;

import java.util.List;

/**
 * 收获地址列表
 * 适配器
 */

public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {

    /**
     * The same list object the base class counts, so positions in onBindViewHolder match
     * getItemCount.
     */
    private List<AddressBean> list;

    //执行给定Swipe Menu动作的回调
    private final SwipeMenuCallback menuHost;

    public AddressAdapter(Context context, List<AddressBean> entities) {
        super(entities, context);
        this.list = entities;
        this.menuHost = (SwipeMenuCallback) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the menu built by the host's creator, and the holder then finds its text
        // views inside the returned layout.
        SwipeMenuLayout layout = SwipeMenuInflater.inflate(parent, R.layout.template_address,menuHost.getMenuCreator(),new BounceInterpolator(),new LinearInterpolator());
        AddressViewHolder holder = new AddressViewHolder(layout);
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;

        // A null entry leaves the row's views untouched.
        AddressBean entity = list.get(position);

        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getRecipientsName())) {
                addressViewHolder.nameText.setText(entity.getRecipientsName());
            } else {
                addressViewHolder.nameText.setText("");
            }
            if (!TextUtils.isEmpty(entity.getRecipientsMobile())) {
                addressViewHolder.mobileText.setText(entity.getRecipientsMobile());
            } else {
                addressViewHolder.mobileText.setText("");
            }
            // The address line is set only when the detailed part is non-empty, and cleared
            // otherwise, like name and mobile, so a recycled row keeps no old text. Province, city,
            // district and detail are joined without separators, so "A", "B", "C", "D" gives
            // "ABCD".
            if (!TextUtils.isEmpty(entity.getDetailedAddress())) {
                addressViewHolder.addressText.setText(entity.getProvince() + entity.getCity()
                        + entity.getDistrict() + entity.getDetailedAddress());
            } else {
                addressViewHolder.addressText.setText("");
            }
        }
    }

}
