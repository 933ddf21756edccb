/*
 * Describes one order with its timestamps, commodity, optional coupon and amount without coupon;
 * it is Serializable, which also requires any stored SkillInfoBean and Coupon to be serializable.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.SkillInfoBean

import java.io.Serializable

data class OrderInfoBean(
    var id: String? = "",
    var uid: String? = "",
    var status: Int = 0,
    var amount: Int? = 0,
    var count: Int? = 0,
    var createTime: Long = 0,
    var payTime: Long? = 0,
    var updateTime: Long? = 0,
    var completedTime: Long? = 0,
    var commodity: SkillInfoBean? = null,
    var coupon: Coupon?,
    var amountWithoutCoupon: Int? = 0,
    var source: String? = "",
    var bindOrderId: String? = "",
) : Serializable
