/*
 * Describes one user's claim on a red packet: avatar, name, the diamonds they won, the claim time,
 * and the packet and room ids. Gson maps each field from the JSON key in its SerializedName, and
 * isMax and isMin mark the best and worst luck.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RedPacketGetUser(
    /**
     * 头像
     */
    @SerializedName("avatar")
    val avatar: String?,

    /**
     * 抢到的钻石数量
     */
    @SerializedName("diamonds")
    val diamonds: Int?,

    /**
     * 会员昵称
     */
    @SerializedName("name")
    val name: String?,

    /**
     * 领取时间
     */
    @SerializedName("outTime")
    val outTime: String?,

    /**
     * 会员id
     */
    @SerializedName("uid")
    val uid: String?,
    /**
     * 红包id
     */
    @SerializedName("packetId")
    val packetId: String?,
    /**
     * 房间id
     */
    @SerializedName("roomId")
    val roomId: String?,
    /**
     * 是否手气最佳
     */
    @SerializedName("isMax")
    val isMax: Boolean?,
    /**
     * 是否手气最差
     */
    @SerializedName("isMin")
    val isMin: Boolean?,
)
