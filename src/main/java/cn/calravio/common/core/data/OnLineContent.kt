/*
 * Holds a user's online flag and room id; every field may be null.
 */
package cn.calravio.common.core.data

data class OnLineContent(
    val uid: String?,
    val isOnline: Boolean?,
    val roomId: String?,
    val redName: String?
)
