package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import com.solvimex.im.nimlib.NimMessage

import kotlinx.android.parcel.Parcelize

/**
 * 消息发送成功
 */
@Keep
@Parcelize
data class SendMsgSuccess(val message : NimMessage) : Parcelable
