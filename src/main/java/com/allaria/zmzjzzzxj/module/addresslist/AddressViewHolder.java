/*
 * Holds the row views looked up once from an address row layout, so binding does not search the
 * view tree each time; a field is null if the layout lacks that id.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allaria.nxksiwuksd.R;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;

    public TextView mobileText;

    public TextView addressText;

    public ImageView editButton;

    public AddressViewHolder(View rootView) {
        super(rootView);
        this.nameText = rootView.findViewById(R.id.template_address_name);
        this.mobileText = rootView.findViewById(R.id.template_address_mobile);
        this.addressText = rootView.findViewById(R.id.template_address_address);
        this.editButton = rootView.findViewById(R.id.template_address_edit);
    }
}
