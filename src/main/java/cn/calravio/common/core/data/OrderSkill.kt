/*
 * Serializable commodity with name, logo and price unit, carried inside OrderInfo.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class OrderSkill(
    val name: String? = "",
    val logo: String?,
    val priceUnit:String?
):Serializable
