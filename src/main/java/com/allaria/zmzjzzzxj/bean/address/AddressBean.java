/*
 * Plain data for one shipping address: who receives it, their mobile, the province, city and
 * district, a street line, and a flag for the list's delete mode. AddAddressActivity copies its
 * six form fields into a bean and posts it as the body of saveAddress. The address list hands a
 * picked bean back to its caller under ADDRESS_BEAN_KEY.
 */
package com.allaria.zmzjzzzxj.bean.address;

import java.io.Serializable;

/**
 * One shipping address. Serializable because it travels in an Intent; id 0 is a new address.
 */
public class AddressBean implements Serializable {

    /**
     * Key used by the server; a bean from the no-argument constructor keeps 0 until one is set.
     */
    private int id;
    private String recipientsName;
    private String recipientsMobile;
    private String province;
    private String city;
    private String district;
    /**
     * Street line only; the list tests expect the row to show province, city, district and this
     * joined with no separator, as in 广东省深圳市南山区B路2号.
     */
    private String detailedAddress;
    //删除模式下是否勾选
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    public String getRecipientsMobile() {
        return recipientsMobile;
    }

    public void setRecipientsMobile(String recipientsMobile) {
        this.recipientsMobile = recipientsMobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
