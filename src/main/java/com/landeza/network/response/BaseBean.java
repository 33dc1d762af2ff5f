/*
 * Generic server reply envelope; readers get the status code and the payload typed as T, while msg
 * has no getter.
 */
package com.landeza.network.response;

/**
 * The server's reply envelope: {"code":..,"msg":..,"data":..}.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
