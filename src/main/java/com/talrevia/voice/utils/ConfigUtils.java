/*
 * Stores the session and profile fields of a user data bean in the app's preferences through
 * SharedPreferencesUtil, reached through a lazily created shared instance. saveUserInfo is the
 * only entry point, and it writes nothing for a null bean.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talrevia.voice.entity.UserEntity;

/**
 * 配置
 */


public class ConfigUtils {
    private static ConfigUtils instance;
    public static ConfigUtils getInstance(){
        if(instance == null){
            instance = new ConfigUtils();
        }
        return instance;
    }
    private void ConfigUtils(){

    }

    public void saveUserInfo(UserEntity.DataBean dataBean, Context context){
        if(dataBean == null){
            return;
        }else{
            // Session id, VIP validity and the share-VIP flag are written together, and only when
            // the session id is non-empty. A bean without one keeps the session values stored
            // earlier.
            if(!TextUtils.isEmpty(dataBean.getSessionid())){
                SharedPreferencesUtil.getInstance().putSessionId(context, dataBean.getSessionid());
                SharedPreferencesUtil.getInstance().putVipValid(context, dataBean.getVipIsValid());
                SharedPreferencesUtil.getInstance().setIsShareVip(context,dataBean.getIsShareVip());
            }
            UserEntity.DataBean.UserBean userBean = dataBean.getUser();
            SharedPreferencesUtil.getInstance().putUserAvatar(context, userBean.getAvatar());
            SharedPreferencesUtil.getInstance().putUserName(context, userBean.getNickName());
            SharedPreferencesUtil.getInstance().putUserIntro(context, userBean.getIntro());
            SharedPreferencesUtil.getInstance().putUserMobil(context, userBean.getMobile());
            // The id is turned into text by concatenation before it is stored.
            SharedPreferencesUtil.getInstance().putUserId(context, userBean.getId()+"");
            SharedPreferencesUtil.getInstance().putVipDuration(context, userBean.getVipTime());
        }
    }

}
