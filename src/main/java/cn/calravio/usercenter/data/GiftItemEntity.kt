/*
 * Holds one gift's data; all properties are fixed after construction except sendGiftNum, the only
 * mutable and non-null one, which starts at zero.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftItemEntity(
    val giftId: String?="",
    val name: String?="",
    val diamonds: Int?=0,
    val category: String?="",
    val coverUrl: String?="",
    val previewUrl: String?="",
    val animationUrl: String?="",
    val animationType: String?="",
    val isHit: Int?=0,
    val hitInterval: Int?=0,
    val isCombine: Int?=0,
    val combineIds: String?="",
    val combineId: String?="",
    val giftCombines: List<GiftCombineEntity>?,
    val sort: Int?=0,
    val tag: String?="",
    val desc: String?="",
    val descLink: String?="",
    val descIcon: String?="",
    val wealthLevel: Int?=0,
    val charmLevel: Int?=0,
    val duration: Int?=0,
    val status: Int?=0,
    val num: Int?=0,
    var sendGiftNum: Int=0)
