/*
 * A read-only paged envelope with a list payload. With no setters, the fields start at Java
 * defaults, so an unset code reads as 0.
 */
package com.daldero.library.net.entity.base;

import java.util.List;

/**
 * 分页接口返回的外层数据 {code, message, encryptData: [T]}，code 为 0 表示成功
 */
public class ApiEncryptPageResponse<T> {
    private int code;
    private String message;
    private List<T> encryptData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getEncryptData() {
        return encryptData;
    }
}
