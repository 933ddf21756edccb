/*
 * Parcelable payload carrying the logged-in uid, read for message code 2001.
 */
package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LoginSuccess(val uid: Long) : Parcelable
