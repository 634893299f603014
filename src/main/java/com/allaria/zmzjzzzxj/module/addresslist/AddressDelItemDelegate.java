/*
 * Binds one address row and switches its trailing icon between an edit button and a selection
 * toggle, depending on the mode string set by the activity. In delete mode a tap on the icon flips
 * the bean's selected flag and the icon's selected state and reports the id to the listener; in
 * manage mode the tap asks the listener to edit that position. Taps on the rest of the row go to
 * the shared click listener, with the position as the view tag. setMode only stores the mode, so
 * the caller must redraw the list for rows to change.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.view.view.CommonViewHolder;
import com.allaria.zmzjzzzxj.view.view.ItemViewDelegate;

import java.util.List;

/**
 * 地址列表删除和编辑
 */

public class AddressDelItemDelegate extends ItemViewDelegate {
    //监听器
    private OnAddressActionListener listener;
    //删除模式、非删除模式
    private String mode;
    /**
     * Receives taps on the whole row; the row's tag holds its position.
     */
    private View.OnClickListener clickListener;

    public AddressDelItemDelegate(String mode, OnAddressActionListener listener, View.OnClickListener clickListener){
        this.listener = listener;
        this.mode = mode;
        this.clickListener = clickListener;

    }
    /**
     * Takes effect at the next bind, and at once in click handlers of rows already bound, since
     * they read this field when tapped.
     */
    public void setMode(String mode){
        this.mode = mode;
    }
    @Override
    public int getLayoutId() {
        return R.layout.template_del_address;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final int position, List list) {
        final AddressBean entity = (AddressBean) list.get(position);
        if (entity != null) {
            RelativeLayout layout = (RelativeLayout) holder.getView(R.id.template_address_layout);
            TextView name = (TextView) holder.getView(R.id.template_address_name);
            TextView mobile = (TextView) holder.getView(R.id.template_address_mobile);
            TextView address = (TextView) holder.getView(R.id.template_address_address);
            final ImageView deleteButton = (ImageView) holder.getView(R.id.tv_del);

            // Empty fields are written as empty text so a recycled row holds no values from a
            // previous bean; the address joins province, city, district and detail with no
            // separator.
            if (!TextUtils.isEmpty(entity.getRecipientsName())) {
                name.setText(entity.getRecipientsName());
            } else {
                name.setText("");
            }

            if (!TextUtils.isEmpty(entity.getRecipientsMobile())) {
                mobile.setText(entity.getRecipientsMobile());
            } else {
                mobile.setText("");
            }

            if (!TextUtils.isEmpty(entity.getDetailedAddress())) {
                address.setText(entity.getProvince() + entity.getCity()
                        + entity.getDistrict() + entity.getDetailedAddress());
            } else {
                address.setText("");
            }

             //管理模式类型切换
            if(!AddressActivity.MODE_MANAGE.equals(mode)){
                // Any mode other than manage shows the selection drawable, and the icon's selected
                // state mirrors the bean's flag.
                deleteButton.setImageResource(R.drawable.del_selector);
                if (entity.getSelected()){
                    deleteButton.setSelected(true);
                }
                else{
                    deleteButton.setSelected(false);
                }

            }else{
                deleteButton.setImageResource(R.mipmap.edit_address_icon);
            }
            // The activity reads this tag as the bean's index in its own list.
            layout.setTag(position);
            layout.setOnClickListener(clickListener);

            // A new listener is set on each bind and captures this bean and position, so it acts
            // on the row as last bound.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {

                        // The mode is read at tap time, not bind time: a row bound in manage mode
                        // but tapped after setMode(select_all) with no redraw toggles selection
                        // instead of opening the editor.
                        if(!AddressActivity.MODE_MANAGE.equals(mode)){
                         // Icon, bean flag and listener are updated together so the activity's
                         // selectedIds and isAllSelected see the same state.
                         if (entity.getSelected()){
                             deleteButton.setSelected(false);
                             entity.setSelected(false);
                             listener.onItemUnselected(entity.getId());
                         }else{
                             deleteButton.setSelected(true);
                             entity.setSelected(true);
                             listener.onItemSelected(entity.getId());
                          }
                        }else {
                            //非删除模式，点击跳转编辑地址
                               listener.onItemEdit(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * 该接口定义了多个事件，由调用者实现 回调
     */
    public interface OnAddressActionListener {
        void onItemSelected(int id);//选中事件

        void onItemUnselected(int id);//不选中事件

        void onItemEdit(int position);//编辑事件
    }

}
