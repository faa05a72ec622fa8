/*
 * Holds one lazily created, process-wide set of UnPeekLiveData channels for login values;
 * UmManagerHolder.initUmSDK posts the device OAID into oaidData.
 */
package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginLiveData private constructor() {
    val zuidData = UnPeekLiveData<String>()

    val oaidData = UnPeekLiveData<String>()
    val wxLoginCodeData = UnPeekLiveData<String>()

    companion object {
        val instance: LoginLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginLiveData()
        }
    }
}
