/*
 * Groups a list of charm entries with a separate self entry and a ts value.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RankCharmData(
    @SerializedName("list")
    val list: List<RankCharm>?,
    @SerializedName("self")
    val self: RankCharm?,
    @SerializedName("ts")
    val ts: Long?
)
