/*
 * Narrower contract for a view that only deletes addresses: the presenter's deleteAddresses ends
 * in either onDeleteSuccess or showNetworkError on the view.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import com.allaria.zmzjzzzxj.base.BasePresenter;
import com.allaria.zmzjzzzxj.base.BaseView;

import java.util.List;

public class AddressDelContract {

    interface View extends BaseView<Presenter> {

        void onDeleteSuccess(List<Integer> ids);

        void showNetworkError();
    }

    interface Presenter extends BasePresenter {
        void deleteAddresses(List<Integer> ids);
    }
}
