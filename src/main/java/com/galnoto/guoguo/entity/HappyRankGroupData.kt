/*
 * Wraps the list of rank groups, which Gson reads from the key "l".
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class HappyRankGroupData(
    @SerializedName("l") val groups: List<HappyRankGroup>? = null
)
