/*
 * Carries one red packet's id, which Gson reads from the JSON key packetId.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RedPacketData(
    /**
     * 红包唯一编号
     */
    @SerializedName("packetId")
    val packetId: String?
)
