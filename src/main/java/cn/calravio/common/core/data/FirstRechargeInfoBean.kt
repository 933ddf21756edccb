/*
 * Pairs first-recharge payment state and the seven-day flag with nullable RirstRechargeContent.
 */
package cn.calravio.common.core.data

data class FirstRechargeInfoBean(
    val hasPaid: Boolean?,
    val isSevenDay: Boolean = false,
    val info: RirstRechargeContent?
)
