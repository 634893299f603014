/*
 * Shared contract for presenters, which expose a single start() call.
 */
package com.allaria.zmzjzzzxj.base;

public interface BasePresenter {

    void start();
}
