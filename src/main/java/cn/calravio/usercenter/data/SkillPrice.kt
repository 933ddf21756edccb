/*
 * Holds a reassignable integer price and unit string, which default to zero and empty.
 */
package cn.calravio.usercenter.data

data class SkillPrice(
    var price: Int? = 0,
    var unit: String? = ""
)
