/*
 * Read-only pair of optional uid and roomId strings, both defaulting to null.
 */
package cn.calravio.usercenter.data

data class Mike(
    val uid: String? = null,
    val roomId: String? = null,
)
