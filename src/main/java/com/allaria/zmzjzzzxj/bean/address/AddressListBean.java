/*
 * Data of the address/list answer; data stays null unless it is set.
 */
package com.allaria.zmzjzzzxj.bean.address;

import java.util.List;

public class AddressListBean {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }
}
