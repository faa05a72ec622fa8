/*
 * Shows a confirm dialog over the current top activity that explains why storage and microphone
 * access is needed. It does not request any permission itself. Confirming calls call.onConfirm().
 * Refusing shows a long toast that points the user to settings, and then calls call.onCancel().
 */
package com.talrevia.voice.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object PermissionsExt {
    fun isShowAudioPermissions(call: AudioPermissionsCallBack) {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .asConfirm("权限申请说明:", "为了录制和存储您的录音文件，需要获取您的存储和麦克风必要权限",
                "不同意", "去获取",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        call.onConfirm()
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                        // The toast is shown before the callback runs, so the user sees the
                        // explanation whatever onCancel then does.
                        ToastUtils.showLong("您已拒绝获取存储或麦克风权限，该功能无法使用，您可去设置里开启权限，或使用app内其他功能")
                        call.onCancel()
                    }
                }, false
            ).show()
    }

}
