/*
 * Pairs the integral and diamonds category lists, each null unless supplied.
 */
package cn.calravio.usercenter.data

data class IntegralDiamondsCategoryBean(
    val integral: List<CateGory>? = null,
    val diamonds: List<CateGory>? = null
)
