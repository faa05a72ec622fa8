/*
 * Loads one full-screen video through TTAdNative for data.adCodeId and shows it once the video has
 * been cached, passing show, click, close and completion events to AdCallbacks. loadFullVideoAd
 * gets a TTAdNative from TTAdManagerHolder and hands it to loadTouTiaoAd. The load callback stores
 * the ad in mttFullVideoAd and attaches the interaction and download listeners, and the
 * no-argument cached callback then shows it. mHasShowDownloadActive tracks the download state, and
 * onDestroyX clears the stored ad.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 描述：头条-全屏视频
 */
class AdFullVideoToutiaoHolder(
    context: Activity,
    val data: AdContentData,
    var adCallbacks: AdCallbacks,
) : BaseAdHolder(context) {
    /**
     * Set in onFullScreenVideoAdLoad and read by onFullScreenVideoCached. The show step only works
     * if the load callback has already run.
     */
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * This field is public. Inside this class it goes true on the first onDownloadActive after
     * idle and back to false on onIdle.
     */
    var mHasShowDownloadActive = false

    /**
     * ttan may be null, and then the ?. call sends no request and no callback ever fires.
     */
    private fun loadTouTiaoAd(ttan: TTAdNative?) {
        // The accepted express view size is fixed here rather than taken from the activity or the
        // data.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setExpressViewAcceptedSize(500f, 500f)
            .build()

        //请求广告，加载后设置监听，缓存完成后展示
        ttan?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // Load errors pass the SDK's code and message straight to onFail.
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd = ad
                // The listeners are attached in the load callback, before the ad is shown, because
                // showing happens later in onFullScreenVideoCached.
                mttFullVideoAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onAdClose() {
                        adCallbacks.onClose()
                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }

                    // Skipping reports nothing here, so callers get no onVideoComplete for a
                    // skipped video, unlike in AdFullVideoKsHolder.
                    override fun onSkippedVideo() {

                    }

                })
                mttFullVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                        val sb = StringBuilder()
                        sb.append("onDownloadActive==")
                        sb.append("totalBytes=").append(totalBytes)
                        sb.append(",currBytes=").append(currBytes)
                        sb.append(",fileName=").append(fileName)
                        sb.append(",appName=").append(appName)
                        // Only the first active event after idle changes the flag, and later
                        // progress updates leave it true.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                        val sb = StringBuilder()
                        sb.append("onDownloadPaused===")
                        sb.append("totalBytes=").append(totalBytes)
                        sb.append(",currBytes=").append(currBytes)
                        sb.append(",fileName=").append(fileName)
                        sb.append(",appName=").append(appName)
                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                        val sb = StringBuilder()
                        sb.append("onDownloadFailed==")
                        sb.append("totalBytes=").append(totalBytes)
                        sb.append(",currBytes=").append(currBytes)
                        sb.append(",fileName=").append(fileName)
                        sb.append(",appName=").append(appName)
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                        val sb = StringBuilder()
                        sb.append("onDownloadFinished==")
                        sb.append("totalBytes=").append(totalBytes)
                        sb.append(",fileName=").append(fileName)
                        sb.append(",appName=").append(appName)
                    }

                    override fun onInstalled(fileName: String?, appName: String?) {
                        val sb = StringBuilder()
                        sb.append("onInstalled==")
                        sb.append(",fileName=").append(fileName)
                        sb.append(",appName=").append(appName)
                    }

                })
            }

            // This overload does the showing. The null check skips it if the load callback has not
            // stored an ad.
            override fun onFullScreenVideoCached() {
                if (mttFullVideoAd != null) {
                    mttFullVideoAd?.showFullScreenVideoAd(context)
                }
            }

            // The overload that receives the ad does nothing, so the ad is shown only when the
            // no-argument overload is called.
            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {

            }
        })
    }

    /**
     * This is the entry point AdFullVideo calls. Each call asks TTAdManagerHolder for a TTAdNative
     * bound to this activity.
     */
    fun loadFullVideoAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    /**
     * Drops the reference to the ad after the base cleanup. Unlike AdFullVideoGDTHolder, it makes
     * no destroy call on the ad.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null
        }
    }
}
