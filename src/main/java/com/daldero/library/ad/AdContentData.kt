/*
 * Holds one ad slot's configuration, which Gson reads by the serialized names and which passes
 * between components as a Parcelable through Parcelize. Every constructor parameter has a default,
 * so Kotlin also generates a no-arg constructor, and JSON fields that are absent keep "" or 0. The
 * channel and type constants in the body are instance vals marked IgnoredOnParcel. They stay out
 * of the parcel and are re-created from their initializers on each instance. They are meant for
 * comparison with adChannel and adType.
 */
package com.daldero.library.ad

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint check for a missing creator is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
open class AdContentData(
    @SerializedName(value = "adAppId")
    var adAppId: String = "",//渠道id
    @SerializedName(value = "adChannel")
    var adChannel: String = "",//渠道 TOUTIAO|GDT|KS
    @SerializedName(value = "adClickUrl")
    var adClickUrl: String = "",//点击跳转地址
    @SerializedName(value = "adCodeId")
    var adCodeId: String = "",//渠道广告id
    @SerializedName(value = "adCount")
    var adCount: Int = 0,//拉取条数
    @SerializedName(value = "adDescription")
    var adDescription: String = "",//描述
    @SerializedName(value = "adIconUrl")
    var adIconUrl: String = "",//图标地址
    @SerializedName(value = "adImageUrl")
    var adImageUrl: String = "",//图片地址
    @SerializedName(value = "adKey")
    var adKey: String = "",//分组key 相同为一组
    @SerializedName(value = "adLogId")
    var adLogId: Int = 0,//内部表ID
    @SerializedName(value = "adTitle")
    var adTitle: String = "",//标题
    @SerializedName(value = "adType")
    var adType: String = "",//广告类型  splash|banner|video|rewarded|interstitial|newInterstitial|feed|draw
    @SerializedName(value = "id")
    var id: Int = 0,//内部数据库表ID
    @SerializedName(value = "isJump")
    var isJump: Int = 0,//1=立即跳转 0=直接展示页面
    @SerializedName(value = "isWebview")
    var isWebview: Int = 0,// 0=浏览器打开 1=内置浏览器打开
    @SerializedName(value = "templateId")
    var templateId: String = "",//模板样式ID
) : Parcelable {
    //广告渠道常量 TOUTIAO:头条 GDT:优量汇 KS:快手
    @IgnoredOnParcel
    open val CHANNEL_TOUTIAO = "TOUTIAO"

    /**
     * These are open instance vals, not companion constants, so reading them needs an instance and
     * a subclass may override them.
     */
    @IgnoredOnParcel
    open val CHANNEL_GDT = "GDT"

    @IgnoredOnParcel
    open val CHANNEL_KS = "KS"

    //广告类型 二次封装的类型
    @IgnoredOnParcel
    open val TYPE_SPLASH = "splash"

    /**
     * The type constants match the values listed for adType, so a comparison such as adType ==
     * TYPE_BANNER selects the banner path.
     */
    @IgnoredOnParcel
    open val TYPE_BANNER = "banner"

    @IgnoredOnParcel
    open val TYPE_VIDEO = "video"

    @IgnoredOnParcel
    open val TYPE_REWARDED = "rewarded"

    @IgnoredOnParcel
    open val TYPE_INTERSTITIAL = "interstitial"

    @IgnoredOnParcel
    open val TYPE_NEWINTERSTITIAL = "newInterstitial"

    @IgnoredOnParcel
    open val TYPE_FEED = "feed"

    @IgnoredOnParcel
    open val TYPE_DRAW = "draw"
}
