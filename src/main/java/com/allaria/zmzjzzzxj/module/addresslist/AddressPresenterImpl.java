/*
 * Drives the address list screen: it creates its own AddressModel, attaches itself to the view in
 * the constructor, and relays load and delete results to the view. A load hands the response data
 * to showAddressList; a delete passes the requested ids to onDeleteSuccess or calls
 * showNetworkError.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import com.allaria.zmzjzzzxj.bean.address.AddressListBean;
import com.allaria.zmzjzzzxj.retrofit.result.ApiResult;

import java.util.List;

public class AddressPresenterImpl implements AddressContract.Presenter {

    private AddressModel model;
    private AddressContract.View view;

    public AddressPresenterImpl(AddressContract.View view) {
        this.view = view;
        this.model = new AddressModel();//初始化presenter时创建model
        this.view.attachPresenter(this);//为视图绑定presenter
    }

    @Override
    public void start() {

    }

    /**
     * 加载地址列表
     */
    @Override
    public void loadAddresses() {
        this.model.fetchAddresses(new AddressModel.Callback(){

            // The result's data is cast to AddressListBean, which fetchAddresses delivers on
            // success.
            @Override
            public void onSuccess(ApiResult result) {
                // model 返回数据
                view.showAddressList((AddressListBean) result.getData());
            }

            // A failed load makes no view call, so the previous list stays on screen.
            @Override
            public void onFailure() {
                // model 返回错误
            }
        });

    }

    /**
     * 删除地址
     * @param ids
     */
    @Override
    public void deleteAddresses(final List<Integer> ids) {
        this.model.deleteAddresses(ids, new AddressModel.Callback() {
            @Override
            public void onSuccess(ApiResult deleteResult) {
                // model 返回数据
                view.onDeleteSuccess(ids);
            }

            @Override
            public void onFailure() {
                // model 返回错误
                view.showNetworkError();
            }

        });

    }

}
