/*
 * Gson-mapped server reply carrying a nullable success flag and invite id.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RetData (
    @SerializedName("ret") val ret : Boolean?,
    @SerializedName("inviteId") val inviteId : String?
)
