package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * 房间用户信息
 */
data class RoomUserInfo(@SerializedName("identity") var identity: String?,
                        @SerializedName("name") var name: String?,
                        @SerializedName("uid") var uid: String?,
                        @SerializedName("wealth") var wealth: Long?,
                        @SerializedName("charm") var charm: Long?,
                        @SerializedName("bubbleId") var bubbleId: String?,
                        @SerializedName("label") var label: String?,
                        @SerializedName("medalId") var medalId: String?,
                        @SerializedName("logo1") var logo1: String?,
                        var logo: String?,
                        @SerializedName("mysteriousPerson") var mysteriousPerson: Boolean?,)
