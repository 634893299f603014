/*
 * Deletes addresses for an AddressDelContract view through an AddressModel it creates itself, and
 * attaches itself to the view in the constructor. A successful response passes the requested ids
 * back to onDeleteSuccess; a failed or rejected one calls showNetworkError.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import com.allaria.zmzjzzzxj.retrofit.result.ApiResult;

import java.util.List;

public class AddressDelPresenterImpl implements AddressDelContract.Presenter {
    private AddressModel model;
    private AddressDelContract.View view;

    public AddressDelPresenterImpl(AddressDelContract.View view) {
        this.view = view;
        this.model = new AddressModel();//初始化presenter时创建model
        this.view.attachPresenter(this);//为视图绑定presenter
    }

    @Override
    public void start() {

    }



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
