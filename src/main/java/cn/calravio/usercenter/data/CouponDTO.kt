/*
 * Wraps a nullable mutable list of CouponbBean entries.
 */
package cn.calravio.usercenter.data

data class CouponDTO (
    val couponList: MutableList<CouponbBean>?,
)
