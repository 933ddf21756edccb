/*
 * Groups accountUid, targetUid and remark; all three are required non-null strings.
 */
package cn.calravio.common.core.event

data class UserRemarkChangedEvent(
    val accountUid: String,
    val targetUid: String,
    val remark: String
)
