package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * 消息同步失败(注意状态码)
 */
@Keep
@Parcelize
data class SyncMsgFail(
    val code : Int,
    val msg : String,
) : Parcelable
