package com.allaria.zmzjzzzxj.retrofit.result;

import com.allaria.zmzjzzzxj.retrofit.exception.NetException;

import rx.Subscriber;

/**
 * Hands each answer to onNext and turns any error of the request into onError(NetException).
 */
public abstract class ResultSubscriber<T> extends Subscriber<ApiResult<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onError(new NetException(e));
    }

    public abstract void onError(NetException e);
}
