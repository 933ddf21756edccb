/*
 * Holds two boolean flags and one text field, all nullable, defaulting to false or empty.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftSwitchEntity(
    val synthesisInlet: Boolean? = false,
    val synthesisContent: String? = "",
    val giveInlet: Boolean? = false,
)
