/*
 * Gson maps "list" to room entities and "pageToken" to a nullable string.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RoomData(
        @SerializedName("list")
        val list: List<RoomEntity>?,
        @SerializedName("pageToken")
        val pageToken: String?
)
