/*
 * Shows a centred XPopup dialog built from popup_hint_video, with a confirm text view that closes
 * it.
 */
package com.talrevia.voice.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.talrevia.voice.R

class HintVideoPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_hint_video
    }

    override fun onCreate() {
        super.onCreate()
        // Tapping tv_hint_confirm only dismisses the popup; no result or callback goes back to the
        // caller.
        findViewById<TextView>(R.id.tv_hint_confirm).setOnClickListener { dismiss() }
    }
}
