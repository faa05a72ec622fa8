/*
 * Provides the base listener for ad lifecycle events, where every hook is open and has a default
 * body. Subclasses override only the events they need. onFail, onAdShow and onClick report an
 * AdLogData record through AdLogUtlis.setAdLog. onSuccess, onFail and onAdShow call
 * AdLoadingUtils.dismiss(). An override that skips super loses that reporting and dismissal.
 */
package com.daldero.library.ad

import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.api.AdLogUtlis
import com.daldero.library.ad.view.AdLoadingUtils
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

abstract class AdCallbacks {
    /**
     * 拉取广告有回复
     */
    open fun onSuccess() {
        AdLoadingUtils.dismiss()
        AdLog("onSuccess")
    }

    /**
     * 拉取广告失败
     */
    open fun onFail(adid: Int, msg: String, code: Int) {
        // The log id is adid as text, and code and msg are packed into errMsg as "code=…#msg=…".
        // For example, code 3 with msg "timeout" gives "code=3#msg=timeout".
        AdLogUtlis.setAdLog(
            AdLogData(
                adid.toString(),
                AdLogStatus.AD_ERROR.status,
                "code=$code#msg=$msg"
            )
        )
        AdLoadingUtils.dismiss()
    }

    /**
     * 广告关闭
     */
    open fun onClose() {
        AdLog("onClose")
    }

    /**
     * 广告显示
     */
    open fun onAdShow(adid: Int) {
        AdLog("onADShow=$adid")
        //广告是否展示上报日志接口
        AdLogUtlis.setAdLog(AdLogData(adid.toString(), AdLogStatus.AD_SHOW.status, ""))
        // Dismissal comes after the show report, so the report is sent even when the loading UI is
        // already gone.
        AdLoadingUtils.dismiss()
    }

    /**
     * 广告点击
     */
    open fun onClick(adid: Int) {
        // Unlike onAdShow, a click only reports the event and leaves the loading UI as it is.
        AdLog("onClick=$adid")
        //广告是否点击上报日志接口
        AdLogUtlis.setAdLog(AdLogData(adid.toString(), AdLogStatus.AD_CLICK.status, ""))
    }

    /**
     * 视频广告播放完成
     */
    open fun onVideoComplete() {
        AdLog("onVideoComplete")
    }

    /**
     * 奖励验证结果
     */
    open fun onRewardVerify(adid: Int) {
        AdLog("onRewardVerify=$adid")
    }

    /**
     * 获取广告列表
     */
    open fun onAdNativeExpress(adListView: MutableList<BaseAdNativeExpressView>) {
        // The default only logs the list size. Overrides receive the same mutable list and can use
        // the views.
        AdLog("onAdNativeExpress=${adListView.size}")
    }
}
