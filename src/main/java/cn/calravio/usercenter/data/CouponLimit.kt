/*
 * Coupon limit data: an order amount, defaulting to 0, and a nullable list of skill type codes.
 */
package cn.calravio.usercenter.data

data class CouponLimit(
    val orderAmount: Int? = 0,
    val skillType: List<Int>?
)
