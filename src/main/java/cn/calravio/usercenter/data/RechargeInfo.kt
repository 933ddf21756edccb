/*
 * Describes one recharge entry; every field defaults to an empty string or zero.
 */
package cn.calravio.usercenter.data

data class RechargeInfo(
    val id: String? = "",
    val name: String? = "",
    val price: Int? = 0,
    val diamonds: Int? = 0
)
