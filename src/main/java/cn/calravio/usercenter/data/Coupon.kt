/*
 * Serializable holder of a nullable id and Int amount, defaulting to empty and zero.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class Coupon (
    val id: String?="",
    val amount: Int?=0,
):Serializable
