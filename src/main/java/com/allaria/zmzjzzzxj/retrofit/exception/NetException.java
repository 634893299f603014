/*
 * Wraps any request failure so subscribers receive one exception type.
 */
package com.allaria.zmzjzzzxj.retrofit.exception;

public class NetException extends Exception {

    public NetException(Throwable cause) {
        super(cause);
    }
}
