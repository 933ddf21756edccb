/*
 * Pairs a nullable paid flag with nullable first-recharge display content.
 */
package cn.calravio.usercenter.data

data class FirstRechargeInfoBean(
    val hasPaid: Boolean?,
    val info: RirstRechargeContent?
)
