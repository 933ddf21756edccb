/*
 * Passes an OrderRecordDTO to a success callback through a suspend invoke operator.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.OrderRecordDTO

internal class GetAcceptOrdersSuccess(
    private val success: (OrderRecordDTO) -> Unit
) {
    suspend operator fun invoke(it: OrderRecordDTO) {
        success(it)
    }
}
