/*
 * Holds a nullable list of gift items; unlike the sibling types, the list has no default.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftSendListEntity(
    val list: List<GiftItemEntity>?,
)
