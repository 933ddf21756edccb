/*
 * Models the result of opening a red packet, as Gson fills it from JSON by each SerializedName
 * key: your own diamonds, the users who claimed, and claimed versus total counts and diamonds.
 * Every field is nullable, so code that reads it must handle absent values.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RedPacketGet(
    /**
     * 自己抢到的钻石
     */
    @SerializedName("diamonds")
    val diamonds: Int?,
    /**
     * 抢过红包的用户列表
     */
    @SerializedName("list")
    val list: List<RedPacketGetUser>?,
    /**
     * 已领取数量
     */
    @SerializedName("outNum")
    val outNum: Int?,
    /**
     * 红包状态
     */
    @SerializedName("status")
    val status: String?,
    /**
     * 总钻石
     */
    @SerializedName("totalDiamonds")
    val totalDiamonds: Int?,
    /**
     * 总数量
     */
    @SerializedName("totalNum")
    val totalNum: Int?
)
