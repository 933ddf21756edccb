/*
 * Gson-mapped user payload with avatar, name, uid, wealth and charm counts, item ids, a label and
 * an optional rocket list.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class EnterMessage(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("isDynamicAvatar") var isDynamicAvatar: Boolean? = false,
    @SerializedName("name") val name: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("wealth") val wealth: Long?,
    @SerializedName("charm") val charm: Long?,
    @SerializedName("avatarId") var avatarId: String?,
    @SerializedName("cardId") var cardId: String?,
    @SerializedName("carId") var carId: String?,
    @SerializedName("medalId") var medalId: String?,
    @SerializedName("label") var label: String?,
    var followUid: String?,
    var followName: String?,
    @SerializedName("rocket") var rocket: RocketList?=null
)
