/*
 * Decides whether to request ads and passes the result to a caller's AdParamsCallBack. ctrlAd
 * checks the config switch and the network. It then stores the callback and asks ADEngine for ads,
 * giving it an AdCallback. AdCallback sends a non-empty data list to adParams and reports every
 * other outcome as noAd. The singleton holds one callback, so a reply reaches whichever callback
 * the latest request stored.
 */
package com.talrevia.voice.utils;

import android.content.Context;

import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.AdParamsCallBack;
import com.talrevia.voice.receiver.NetUtil;

import java.util.List;

public class AdControlerUtils {
    private static AdControlerUtils instance;

    /**
     * Replaced on each getInstance call; the network check and ADEngine use the latest context.
     */
    private static Context mContext;
    private AdControlerUtils() {
    }


    /**
     * Each request that reaches requestAd replaces this, so an earlier request's reply goes to the
     * newer callback.
     */
    private AdParamsCallBack mAdParamsCallBack;

    public static AdControlerUtils getInstance(Context context) {
        mContext=context;
        if (instance == null) {
            instance = new AdControlerUtils();
        }

        return instance;
    }

    /**
     * When ads are off in the config or there is no network, noAd is called at once.
     */
    public void ctrlAd(String adSource,String adCode,AdParamsCallBack callBack){
        if (ConfigInfo.getInstance().getData().isShoaAd()) {
            // The network counts as available when its status is anything other than NETWORK_NONE.
            boolean isNetworkAvailable = NetUtil.NETWORK_NONE != NetUtil.getInstance().getNetworkStatus(mContext);
            if (!isNetworkAvailable) {
                callBack.noAd();
            }else{
                // Stored before the request so the engine's reply can find it.
                mAdParamsCallBack=callBack;
                requestAd(adSource,adCode);
            }

        } else {
            callBack.noAd();
        }
    }

    private void requestAd(String adSource,String adCode){
        ADEngine.getInstance(mContext).getAd(adSource, adCode, new AdCallback());
    }

    private void setCallBack(String adSource, List<ADEntity.DataBean> data){
        // Stays null until ctrlAd has stored a callback, in which case the result is dropped.
        if (null!=mAdParamsCallBack){
            mAdParamsCallBack.adParams(adSource,data);
        }
    }


    private void setNoAdCallback(){
        if (null!=mAdParamsCallBack){
            mAdParamsCallBack.noAd();
        }
    }

    /**
     * Maps the engine's three outcomes onto the caller's two: success goes through dealAd, and
     * failure and none both become noAd.
     */
    private class AdCallback implements AdEntityCallBack {

        @Override
        public void success(ADEntity adEntity, String adSource) {
            dealAd(adEntity,adSource);
        }

        @Override
        public void failure(String msg) {
            //无广告
            setNoAdCallback();
        }

        @Override
        public void none() {
            //无广告
            setNoAdCallback();
        }
    }

    //处理广告数据
    private void dealAd(ADEntity adEntity,String adSource) {
        List<ADEntity.DataBean> data = adEntity.getData();
        // An empty list is reported the same way as a failure, so adParams never receives an empty
        // list.
        if (data.isEmpty()) {
            //无广告
            setNoAdCallback();
            return;
        }
        setCallBack(adSource,data);
    }


}
