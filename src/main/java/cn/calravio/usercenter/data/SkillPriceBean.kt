/*
 * Holds a read-only price and unit as strings, whereas SkillPrice keeps the price as an Int.
 */
package cn.calravio.usercenter.data

data class SkillPriceBean(
    val price: String? = "",
    val priceUnit: String? = ""
)
