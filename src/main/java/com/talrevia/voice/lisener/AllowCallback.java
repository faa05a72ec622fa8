package com.talrevia.voice.lisener;

/**
 * 渠道包的 联网授权
 */
public interface AllowCallback {

    //允许
    void allow();

    //拒绝
    void refuse();
}
