/*
 * Serializable record whose fields are all nullable, so it can hold partially filled data.
 */
package com.bralazo.chat.data

import java.io.Serializable

data class Qinyou(
    val qinYouId: String?,
    val category: String?,
    val level: Int?,
    val from: String?,
    val to: String?,
    val member: List<String>?,
    val status: String?,
    val sort: String?,
    val categorySort: Int?,
    val levelUpTime: Long?,
    val updateTime: Long?,
    val createTime: Long?
) : Serializable {
    /**
     * Returns true only for the exact lowercase status "invite"; a null status gives false.
     */
    fun isInvite(): Boolean {
        return "invite" == status
    }
}
