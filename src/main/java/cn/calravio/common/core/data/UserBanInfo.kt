/*
 * Holds a ban flag with its title and content text, and @Keep preserves the class when code is
 * shrunk.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep

@Keep
data class UserBanInfo(
    val content: String? = "",
    val isBan: Boolean? = false,
    val title: String? = ""
)
