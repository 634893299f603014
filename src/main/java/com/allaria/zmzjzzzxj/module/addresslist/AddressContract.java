/*
 * Pairs the address screen's view and presenter interfaces: the presenter loads or deletes
 * addresses and reports back through showAddressList, onDeleteSuccess with the same ids, or
 * showNetworkError.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import com.allaria.zmzjzzzxj.base.BasePresenter;
import com.allaria.zmzjzzzxj.base.BaseView;
import com.allaria.zmzjzzzxj.bean.address.AddressListBean;

import java.util.List;

public class AddressContract {

    interface View extends BaseView<Presenter> {

        void showAddressList(AddressListBean addressListBean);

        void onDeleteSuccess(List<Integer> ids);

        void showNetworkError();
    }

    interface Presenter extends BasePresenter {

        void loadAddresses();

        void deleteAddresses(List<Integer> ids);
    }
}
