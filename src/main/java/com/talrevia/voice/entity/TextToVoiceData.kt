/*
 * Holds the fileUrl that Gson reads into TextToVoiceEntity's data field, made Parcelable by
 * Parcelize.
 */
package com.talrevia.voice.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextToVoiceData(
    @SerializedName("fileUrl")
    val fileUrl: String
) : Parcelable
