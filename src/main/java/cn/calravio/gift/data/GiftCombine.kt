/*
 * One combine option; giftNum defaults to 1, and select is mutable, starting false.
 */
package cn.calravio.gift.data

data class GiftCombine(
    val giftNum: Int? = 1,
    val id: String?,
    val name: String? = "",
    val sort: Int?,
    var select: Boolean = false,
)
