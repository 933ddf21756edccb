/*
 * Passes a received OrderRecordDTO straight to the wrapped callback from a suspend invoke.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.OrderRecordDTO

class BuyOrdersSuccess(private val success: (OrderRecordDTO) -> Unit) {
    suspend operator fun invoke(dto: OrderRecordDTO) {
        success(dto)
    }
}
