/*
 * Groups a list of ranking entries with a separate self entry and a ts value.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RankWealthData(
    @SerializedName("list")
    val list: List<RankWealth>?,
    @SerializedName("self")
    val self: RankWealth?,
    @SerializedName("ts")
    val ts: Long?
)
