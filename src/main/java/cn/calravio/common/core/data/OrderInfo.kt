/*
 * Order record nesting an OrderSkill, which is also Serializable so serialization succeeds.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class OrderInfo(
    val amount: Int? = 0,
    val count: Int? = 0,
    val commodity: OrderSkill?,
    val id: String? = "",
):Serializable
