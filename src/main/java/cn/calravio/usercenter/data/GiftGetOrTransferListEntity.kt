/*
 * Holds one list of gift records, with received, unclaimed and refunded diamond totals and a
 * pageToken.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftGetOrTransferListEntity(
    val receivedDiamonds: Int? = 0,
    val unclaimedDiamonds: Int? = 0,
    val refundDiamonds: Int? = 0,
    val list: List<GiftGetOrTransferEntity>?,
    val pageToken: String? = ""
)
