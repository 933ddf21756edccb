/*
 * @Keep stops shrinkers from stripping or renaming this nullable ret flag, which defaults to
 * false.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class UnderageTagEntity(
    val ret: Boolean? = false,
)
