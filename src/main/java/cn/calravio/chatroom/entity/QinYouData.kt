/*
 * Gson-mapped QinYou record whose properties each bind to the JSON key of the same name; all are
 * nullable, defaulting to null when a key is absent.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * The three time fields are Long, and level and categorySort are Int.
 */
data class QinYouData(
    @SerializedName("qinYouId") val qinYouId: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("member") val member: List<String>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sort") val sort: String? = null,
    @SerializedName("categorySort") val categorySort: Int? = null,
    @SerializedName("levelUpTime") val levelUpTime: Long? = null,
    @SerializedName("updateTime") val updateTime: Long? = null,
    @SerializedName("createTime") val createTime: Long? = null
)
