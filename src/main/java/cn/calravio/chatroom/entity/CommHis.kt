/*
 * Describes one history record parsed by Gson: the sender's name, uid and identity, the recipient
 * in to and toName, and create and update times kept as strings.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class CommHis(
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("toName")
    val toName: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("updateTime")
    val updateTime: String?
)
