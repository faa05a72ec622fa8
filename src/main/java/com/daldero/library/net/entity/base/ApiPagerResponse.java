/*
 * Reads paging state only. isRefresh is true just for currentPage 1, and a null list counts as
 * empty, the same as [].
 */
package com.daldero.library.net.entity.base;

import java.util.List;

/**
 * 分页数据：currentPage 为 1 时是刷新（第一页），list 为空时没有数据
 */
public class ApiPagerResponse<T> {
    private int currentPage;
    private List<T> list;

    public boolean isRefresh() {
        return currentPage == 1;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
