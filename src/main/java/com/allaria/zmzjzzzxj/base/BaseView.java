package com.allaria.zmzjzzzxj.base;

public interface BaseView<T> {

    /**
     * Takes Object, not T: a parameter of type T would clash with the views' attachPresenter(Object).
     */
    void attachPresenter(Object presenter);
}
