/*
 * One gift wall entry; nullable fields default to empty strings or zero num.
 */
package cn.calravio.usercenter.data

data class UerGiftWallBean(
    val giftId: String? = "",
    val giftName: String? = "",
    val coverUrl: String? = "",
    val num: Int? = 0
)
