/*
 * Parcelable login-failure payload with code and message, read for message 2002.
 */
package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LoginFail(val code: Int, val msg: String) : Parcelable
