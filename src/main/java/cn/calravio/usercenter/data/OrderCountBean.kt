/*
 * Holds two nullable integer counts, each defaulting to zero.
 */
package cn.calravio.usercenter.data

data class OrderCountBean(
    val countAmount: Int? = 0,
    val countOrder: Int? = 0,
)
