/*
 * Maps a Gson-parsed envelope of numeric code, message and a TextToVoiceData payload; Parcelize
 * generates the Parcelable code.
 */
package com.talrevia.voice.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextToVoiceEntity(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: TextToVoiceData,
    @SerializedName("message")
    val message: String
) : Parcelable{

}
