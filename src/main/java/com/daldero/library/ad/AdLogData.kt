/*
 * Holds one ad event record that AdCallbacks builds for AdLogUtlis.setAdLog. It carries the ad id
 * as text, an AdLogStatus value and an error message, which is empty except on failure.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AdLogData(
    @SerializedName(value = "logId")
    val logId: String,
    @SerializedName(value = "status")
    val status: Int,//状态 0 失败 1显示 2点击
    @SerializedName(value = "errMsg")
    val errMsg: String,//错误消息
) : Parcelable
