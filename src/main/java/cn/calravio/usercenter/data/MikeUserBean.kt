/*
 * Requires a non-null uid; avatar and name may be null but default to empty strings.
 */
package cn.calravio.usercenter.data

data class MikeUserBean(
    val uid: String,
    val avatar: String? = "",
    val name: String? = "",
)
