/*
 * Parcelable wrapper carrying a connection state; the client unpacks it under message code 2010.
 */
package com.solvimex.im.nimlib.ipc

import android.os.Parcelable

import androidx.annotation.Keep

import com.solvimex.im.nimlib.NimOnEventObserver

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ConnectState(val state: NimOnEventObserver.ConnState) : Parcelable
