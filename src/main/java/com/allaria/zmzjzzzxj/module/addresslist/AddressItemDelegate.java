/*
 * Binds one address row in its plain form, filling name, mobile and full address and giving both
 * the edit icon and the whole row the same click listener. Both views carry the row position as
 * their tag, which the listener reads along with the view id to tell rows and actions apart.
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

public class AddressItemDelegate extends ItemViewDelegate{

    private View.OnClickListener clickListener;

    public AddressItemDelegate(View.OnClickListener listener){
        this.clickListener = listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.template_address;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, List list) {
        AddressBean entity = (AddressBean) list.get(position);
        if (entity != null) {
            TextView name = (TextView) holder.getView(R.id.template_address_name);
            TextView mobile = (TextView) holder.getView(R.id.template_address_mobile);
            TextView address = (TextView) holder.getView(R.id.template_address_address);
            ImageView edit = (ImageView) holder.getView(R.id.template_address_edit);
            RelativeLayout layout = (RelativeLayout) holder.getView(R.id.template_address_layout);
            // Empty fields are not written, so those views keep whatever they already show.
            if (!TextUtils.isEmpty(entity.getRecipientsName())) {
                name.setText(entity.getRecipientsName());
            }

            if (!TextUtils.isEmpty(entity.getRecipientsMobile())) {
                mobile.setText(entity.getRecipientsMobile());
            }

            if (!TextUtils.isEmpty(entity.getDetailedAddress())) {
                // Province, city, district and detail are joined with no separator.
                address.setText(entity.getProvince() + entity.getCity()
                        + entity.getDistrict() + entity.getDetailedAddress());
            }

            // Without a listener, no tags or click handlers are set.
            if(clickListener != null){
                edit.setTag(position);
                edit.setOnClickListener(clickListener);

                layout.setTag(position);
                layout.setOnClickListener(clickListener);
            }
        }
    }
}
