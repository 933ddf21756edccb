/*
 * Carries one record with insert time, status, room id and Requirement; every field nullable.
 */
package cn.calravio.common.core.data

data class DispathMsgRecord(
    val insertAt: Long? = 0,
    val status: String? = "",
    val roomId: String? = "",
    val requirement: Requirement? = null
)
