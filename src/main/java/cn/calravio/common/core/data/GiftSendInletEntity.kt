/*
 * Holds one nullable Boolean result, defaulting to false when not supplied.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep

@Keep
data class GiftSendInletEntity(
    val ret: Boolean? = false
)
