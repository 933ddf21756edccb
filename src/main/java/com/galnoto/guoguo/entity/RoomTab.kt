/*
 * Pairs a tab key with its display name, where only tabName can be reassigned.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RoomTab constructor(
    @SerializedName("tab")
    val tab: String?,
    @SerializedName("tabName")
    var tabName: String?
)
