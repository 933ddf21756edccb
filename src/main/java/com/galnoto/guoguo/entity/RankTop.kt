/*
 * Carries an index with optional regal, charm and room beans, and every property defaults to null
 * when not supplied.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RankTop(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("regal") val regal: RegalBean? = null,
    @SerializedName("charm") val charm: CharmBean? = null,
    @SerializedName("room") val room: RoomBean? = null
)
