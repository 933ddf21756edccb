/*
 * Describes one seat-link reward as Gson-mapped nullable fields; since every parameter defaults to
 * null, a no-argument constructor exists, so keys missing from the JSON stay null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class SeatLinkInfo(
    @SerializedName("rewardId") val rewardId: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("displayUrl") val displayUrl: String? = null,
    @SerializedName("animationUrl") val animationUrl: String? = null,
    @SerializedName("updateTime") val updateTime: Long? = null
)
