package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import com.solvimex.im.nimlib.NimMessage

import kotlinx.android.parcel.Parcelize

/**
 * 消息发送失败
 */
@Keep
@Parcelize
data class SendMsgFail(val message : NimMessage, val code : Int) : Parcelable
