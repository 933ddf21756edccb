/*
 * Holds a diamond balance; integral and bindingDiamonds may be null, diamonds cannot.
 */
package cn.calravio.common.core.data

data class DiamondBalanceBean(
    var diamonds: Long = 0,
    var integral: Long? = 0,
    var bindingDiamonds: Long? = 0
)
