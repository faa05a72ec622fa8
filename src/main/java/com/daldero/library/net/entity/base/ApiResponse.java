/*
 * The same read-only envelope shape, with the payload under data. It has getters only, with no
 * setters or constructor.
 */
package com.daldero.library.net.entity.base;

/**
 * 接口返回的外层数据 {code, message, data}，code 为 0 表示成功
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
