package cn.ixtelix.uki.nimlib

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  推送消息封装
 */
@Parcelize
data class NimPushNotifyMessage(
    // 推送消息标题
    val mTitle: String,
    // 推送消息类型
    val mType: Int,
    // 推送消息描述
    val mDesc: String,
    // 推送消息附加数据
    val mExtra: String
) : Parcelable
