/*
 * Wraps a list of diamond goods; the list itself may be null.
 */
package cn.calravio.usercenter.data

data class RechargeDTO(
    val list: List<DiamondGoodsBean>?
)
