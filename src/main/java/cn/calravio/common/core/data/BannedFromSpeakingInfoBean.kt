/*
 * Holds a nullable ret flag, content text and uid, each with a non-null default.
 */
package cn.calravio.common.core.data

data class BannedFromSpeakingInfoBean(
    val ret: Boolean? = false,
    val content: String? = "",
    val uid: String? = "",
)
