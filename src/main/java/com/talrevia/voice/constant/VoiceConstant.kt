package com.talrevia.voice.constant

import com.talrevia.voice.R
import com.talrevia.voice.Utils
import com.talrevia.voice.entity.VoiceChangeType

/**
 * The voice changer's effect styles; each one's position is its Utils.MODE_* type.
 */
object VoiceConstant {

    /**
     * A new list on every call, since the callers change its items.
     */
    fun audioStyleList(): MutableList<VoiceChangeType> = mutableListOf(
        VoiceChangeType(R.drawable.voice_style_normal, Utils.MODE_NORMAL, "原声"),
        VoiceChangeType(R.drawable.voice_style_funny, Utils.MODE_FUNNY, "搞怪"),
        VoiceChangeType(R.drawable.voice_style_dashu, Utils.MODE_DASHU, "大叔"),
        VoiceChangeType(R.drawable.voice_style_luoli, Utils.MODE_LUOLI, "萝莉"),
        VoiceChangeType(R.drawable.voice_style_robot, Utils.MODE_ROBOT, "机器人"),
        VoiceChangeType(R.drawable.voice_style_kongling, Utils.MODE_KONGLING, "空灵"),
        VoiceChangeType(R.drawable.voice_style_chorus, Utils.MODE_CHORUS, "合唱"),
        VoiceChangeType(R.drawable.voice_style_jingsong, Utils.MODE_JINGSONG, "惊悚")
    )
}
