/*
 * Delivers a code string and a list of ad data beans, or signals that there is no ad.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ADEntity;

import java.util.List;

/**
 * @desc 回调
 */
public interface AdParamsCallBack {
    void adParams(String code, List<ADEntity.DataBean> list);

    void noAd();
}
