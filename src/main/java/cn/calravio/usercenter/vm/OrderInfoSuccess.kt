/*
 * Passes a received OrderInfoDTO straight to the wrapped callback from a suspend invoke.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.OrderInfoDTO

class OrderInfoSuccess(private val success: (OrderInfoDTO) -> Unit) {
    suspend operator fun invoke(dto: OrderInfoDTO) {
        success(dto)
    }
}
