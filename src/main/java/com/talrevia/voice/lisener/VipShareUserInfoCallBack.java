/*
 * Share result: success carries a ShareVipSuccessUserInfo for the sharing user, failure carries a
 * message.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ShareVipSuccessUserInfo;

/**
 * vip 分享成功后的 用户信息
 */
public interface VipShareUserInfoCallBack {

    void success(ShareVipSuccessUserInfo data);

    void failure(String msg);
}
