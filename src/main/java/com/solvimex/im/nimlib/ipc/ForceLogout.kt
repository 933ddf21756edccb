/*
 * Parcelable force-logout payload with code and reason, read for message 2011.
 */
package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ForceLogout(val code: Int, val reason: String) : Parcelable
