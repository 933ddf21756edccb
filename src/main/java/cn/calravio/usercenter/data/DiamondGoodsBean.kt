/*
 * One diamond goods item with price, diamond count, tag and a mutable selection flag.
 */
package cn.calravio.usercenter.data

data class DiamondGoodsBean(
    var id: String? = "",
    val name: String? = "",
    val price: Int = 0,
    val diamonds: Int? = 0,
    val tag: String? = "",
    var isSelected:Boolean = false
)
