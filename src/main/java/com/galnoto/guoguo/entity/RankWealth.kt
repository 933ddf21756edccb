/*
 * Holds one entry of a wealth ranking, read by Gson with each property bound to the JSON key named
 * in its annotation.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class RankWealth(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("avatarId")
    val avatarId: String?,
    @SerializedName("diamonds")
    val diamonds: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("wealthLevel")
    val wealthLevel: Int?
)
