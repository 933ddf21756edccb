/*
 * Wraps a list of gift entries with a gift count, a diamond total and a page token.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftRecordEntity(
    val list: List<GiftItemInfo>? = null,
    val giftNum: Int? = 0,
    val totalDiamonds: String? = "",
    val pageToken: String? = "",
)
