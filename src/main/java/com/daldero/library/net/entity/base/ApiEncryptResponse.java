/*
 * A read-only envelope holding a single T payload. With no setters, the fields keep Java defaults,
 * so an unset code reads as 0.
 */
package com.daldero.library.net.entity.base;

/**
 * 接口返回的外层数据 {code, message, encryptData}，code 为 0 表示成功
 */
public class ApiEncryptResponse<T> {
    private int code;
    private String message;
    private T encryptData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getEncryptData() {
        return encryptData;
    }
}
