/*
 * Holds a list of HappyRecommendButton read from the JSON key "l" together with a count, both
 * nullable.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class HappyRecommendButtonData(
    @SerializedName("l") val buttons: List<HappyRecommendButton>? = null,
    val count: Int? = null,
)
