/*
 * Pairs charm and wealth lists, where both the lists and their elements may be null.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RankIndex(
    @SerializedName("charm")
    val charm: List<RankCharm?>?,
    @SerializedName("wealth")
    val wealth: List<RankWealth?>?
)
