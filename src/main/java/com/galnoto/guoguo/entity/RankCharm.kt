/*
 * Holds one charm-ranking entry as Gson parses it. Each field is bound by @SerializedName to the
 * same JSON key, and every field is nullable, so absent keys yield null.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class RankCharm(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("avatarId")
    val avatarId: String?,
    @SerializedName("charmLevel")
    val charmLevel: Int?,
    @SerializedName("integral")
    val integral: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("uid")
    val uid: String?
)
