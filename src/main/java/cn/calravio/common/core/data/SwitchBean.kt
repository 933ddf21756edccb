/*
 * Holds two switch strings used as flags, each counting as on only when it is exactly "on", so
 * null or other text means off.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class SwitchBean(
    val vote: String? = "",
    val oldPage: String? = ""
) : Serializable {
    fun isOldPage() = "on" == oldPage
    fun showVote() = "on" == vote
}
