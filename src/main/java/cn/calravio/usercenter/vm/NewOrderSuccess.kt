/*
 * Adapts a plain OrderInfoDTO callback into a suspending function that calls it directly with each
 * result.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.OrderInfoDTO

internal class NewOrderSuccess(
    private val success: (OrderInfoDTO) -> Unit
) : suspend (OrderInfoDTO) -> Unit {
    override suspend fun invoke(dto: OrderInfoDTO) {
        success(dto)
    }
}
