/*
 * Wraps a list of HappyRoomLabel read from the JSON key "l" together with a count, both nullable.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class HappyRoomLabelData(
    @SerializedName("l") val labels: List<HappyRoomLabel>? = null,
    val count: Int? = null,
)
