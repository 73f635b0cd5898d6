/*
 * Unchecked exception for the HTTP helpers; every message carries the prefix "rx_http_exception :
 * ".
 */
package com.seldetix.baselibrary.http.rxhttp;

public class RxHttpException extends RuntimeException {

    public RxHttpException(String msg) {
        super("rx_http_exception : " + msg);
    }
}
