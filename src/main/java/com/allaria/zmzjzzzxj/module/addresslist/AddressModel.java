/*
 * Wraps the two address network calls from ApiClient and turns each response into exactly one
 * Callback call. Requests run on the io scheduler and results arrive on the Android main thread,
 * so callbacks may touch views. A response whose isSucess flag is false is handled like a
 * transport error: both reach onFailure, which carries no detail.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import com.alibaba.fastjson.JSONObject;
import com.allaria.zmzjzzzxj.bean.address.AddressListBean;
import com.allaria.zmzjzzzxj.bean.login.ResultBean;
import com.allaria.zmzjzzzxj.log.Logger;
import com.allaria.zmzjzzzxj.retrofit.ApiClient;
import com.allaria.zmzjzzzxj.retrofit.exception.NetException;
import com.allaria.zmzjzzzxj.retrofit.result.ApiResult;
import com.allaria.zmzjzzzxj.retrofit.result.ResultSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model
 */
public class AddressModel {
    /**
     * Callback
     */
    public interface Callback {
        /**
         * Receives the whole ApiResult; callers read its data field themselves.
         */
        void onSuccess(ApiResult result);
        void onFailure();
    }

    /**
     * 网络请求,获取数据列表
     *
     * @param callback
     */
    public void fetchAddresses(final Callback callback) {
        // On success the data of the passed result is an AddressListBean.
        ApiClient.getInstance()
                .getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<AddressListBean>() {
                    @Override
                    public void onNext(ApiResult<AddressListBean> addressResult) {
                        if (addressResult.isSucess()) {
                            callback.onSuccess(addressResult);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param addressIds
     * @param callback
     */
    public void deleteAddresses(List<Integer> addressIds, final Callback callback) {
        // Ids go in the request body as a JSON object under addressIds, e.g. ids [3, 5] become
        // {"addressIds":[3,5]}.
        Map<String,Object> map = new HashMap<>();
        map.put("addressIds",addressIds);
        // The request map is written to the debug log before sending.
        Logger.d("AAA删除地址信息"+map);
        ApiClient.getInstance()
                .deleteAddresses(new JSONObject(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ResultBean>() {
                    @Override
                    public void onNext(ApiResult<ResultBean> result) {
                        if (result.isSucess()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        callback.onFailure();
                    }
                });
    }

}
