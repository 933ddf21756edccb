/*
 * Wraps RankTopBean items under the JSON key list for Gson parsing.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RankTopListBean (
    @SerializedName("list") val list: List<RankTopBean>
)
