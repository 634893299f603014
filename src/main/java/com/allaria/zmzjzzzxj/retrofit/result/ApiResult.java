package com.allaria.zmzjzzzxj.retrofit.result;

/**
 * The server's answer: a success flag and the data of type T.
 */
public class ApiResult<T> {

    private boolean success;
    private T data;

    public boolean isSucess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
