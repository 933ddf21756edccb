package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import com.solvimex.im.nimlib.NimMessage

import kotlinx.android.parcel.Parcelize

/**
 * 消息发送失败异常
 */
@Keep
@Parcelize
data class SendMsgException(val message : NimMessage, val code : Int, val netSpeed : Long) :
    Parcelable
