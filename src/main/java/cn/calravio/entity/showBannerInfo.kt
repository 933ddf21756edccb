/*
 * Wraps a mutable banner flag, ret, which defaults to false when Kotlin code constructs it.
 */
package cn.calravio.entity

import androidx.annotation.Keep

@Keep
data class showBannerInfo(
    var ret: Boolean? = false
)
