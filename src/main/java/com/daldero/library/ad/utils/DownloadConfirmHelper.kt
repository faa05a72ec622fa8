/*
 * Supplies the download-confirm listener for GDT download ads. Each callback builds a new dialog
 * that loads infoUrl in a WebView inside the dialog layout. Confirming reports onConfirm and
 * closes the dialog, while the close button or back cancels and reports onCancel. Both paths end
 * in dismiss, which destroys the WebView.
 */
package com.daldero.library.ad.utils

import android.app.Dialog
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.daldero.library.ad.R
import com.qq.e.comm.compliance.DownloadConfirmListener

object DownloadConfirmHelper {

    /**
     * 广点通下载类广告的下载确认：弹窗展示 infoUrl 中的应用信息，确认后才下载，关闭即取消
     */
    @JvmField
    val DOWNLOAD_CONFIRM_LISTENER = DownloadConfirmListener { activity, _, infoUrl, callBack ->
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.download_confirm_dialog)
        // The dialog layout must contain every id looked up here, because each lookup is forced
        // with !!, and a missing view throws when the dialog is built.
        val progressBar = dialog.findViewById<View>(R.id.download_confirm_progress_bar)!!
        val reloadButton = dialog.findViewById<View>(R.id.download_confirm_reload_button)!!
        // Reload stays hidden until a load error. The progress bar is left as the layout defines
        // it and is hidden once the page finishes or fails.
        reloadButton.visibility = View.GONE
        val webView = WebView(activity)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
            }

            // A failed request hides the spinner and offers the reload button instead, so the user
            // is not left waiting on a blank page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                progressBar.visibility = View.GONE
                reloadButton.visibility = View.VISIBLE
            }
        }
        dialog.findViewById<FrameLayout>(R.id.download_confirm_holder)!!.addView(webView)
        // Reload reverses the error state: it hides the button, shows the spinner and reloads, and
        // onPageFinished or onReceivedError then settles the views again.
        reloadButton.setOnClickListener {
            reloadButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            webView.reload()
        }
        // Confirm reports onConfirm and then only dismisses. Dismiss does not fire the cancel
        // listener, so onCancel is never reported after a confirm.
        dialog.findViewById<View>(R.id.download_confirm_confirm)!!.setOnClickListener {
            callBack.onConfirm()
            dialog.dismiss()
        }
        // cancel() runs the cancel listener before dismissing, so both the close button and back
        // report onCancel exactly once.
        dialog.findViewById<View>(R.id.download_confirm_close)!!.setOnClickListener { dialog.cancel() }
        dialog.setOnCancelListener { callBack.onCancel() }
        // Destroying the WebView here covers both confirm and cancel, since either one ends in
        // dismiss.
        dialog.setOnDismissListener { webView.destroy() }
        webView.loadUrl(infoUrl)
        dialog.show()
    }
}
