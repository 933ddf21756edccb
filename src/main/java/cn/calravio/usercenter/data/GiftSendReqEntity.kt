/*
 * Pairs a gift id with a count; both are non-null and must be given.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftSendReqEntity(val giftId: String, val num: Int)
