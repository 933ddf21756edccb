/*
 * Gson wrapper pairing an HourChart list with one separate self entry.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class HourChartEntity(
    @SerializedName("list")
    var list: List<HourChart>?,
    @SerializedName("self")
    val self: HourChart?
)
