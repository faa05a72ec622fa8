/*
 * Ad lookup result: success gives the entity with a code string, or a failure message, or none.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ADEntity;

/**
 * 获取广告信息回调
 */
public interface AdEntityCallBack {

    void success(ADEntity adEntity,String code);

    void failure(String failureMsg);

    void none();
}
