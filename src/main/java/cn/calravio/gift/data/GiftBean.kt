/*
 * Holds one gift's display, animation, level and combine data, with giftCombines nesting
 * GiftCombine options; every field except select is nullable.
 */
package cn.calravio.gift.data

/**
 * num and select are mutable, and data-class equals and hashCode include them, so changing either
 * changes equality and hashing.
 */
data class GiftBean(
    val animationType: String?,
    val animationUrl: String?,
    val category: String?,
    val charmLevel: Int?,
    val combineId: String?,
    val combineIds: String?,
    val coverUrl: String? = "",
    val desc: String?,
    val descIcon: String?,
    val descLink: String?,
    val diamonds: Int? = 0,
    val duration: Int?,
    val giftCombines: List<GiftCombine>?,
    val hitInterval: Int?,
    val giftId: String? = "",
    val isCombine: Int?,
    val isHit: Int?,
    val name: String? = "",
    var num: Int? = 0,
    val previewUrl: String?,
    val sort: Int?,
    val status: Int?,
    val tag: String?,
    val wealthLevel: Int?,
    var select: Boolean = false,
)
