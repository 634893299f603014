/*
 * Retrofit interface for the shop server's address calls. One proxy is created when the interface
 * is first initialised, with fastjson converting request bodies and answers. Each call returns an
 * RxJava Observable that sends nothing until it is subscribed.
 */
package com.allaria.zmzjzzzxj.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.base.BaseApplication;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.bean.address.AddressListBean;
import com.allaria.zmzjzzzxj.bean.login.ResultBean;
import com.allaria.zmzjzzzxj.retrofit.result.ApiResult;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The shop server's calls, made by one Retrofit client whose base URL is the string base_url.
 */
public interface ApiClient {

    /**
     * Reading base_url needs BaseApplication's context, so first touching ApiClient before
     * Application.onCreate has run fails with a null context.
     */
    ApiClient INSTANCE = new Retrofit.Builder()
            .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ApiClient.class);

    /**
     * Every caller gets the same proxy.
     */
    static ApiClient getInstance() {
        return INSTANCE;
    }

    @GET("address/list")
    Observable<ApiResult<AddressListBean>> getAddressList();

    //{"addressIds":[...]}
    @POST("address/delete")
    Observable<ApiResult<ResultBean>> deleteAddresses(@Body JSONObject body);

    //id 0 adds the address, any other id changes it
    @POST("address/save")
    Observable<ApiResult<ResultBean>> saveAddress(@Body AddressBean address);
}
