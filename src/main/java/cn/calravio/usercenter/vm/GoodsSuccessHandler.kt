/*
 * Passes the RechargeDTO from a goods request directly to the success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RechargeDTO

/**
 * 成功 结果
 */
fun RechargeViewModel.goodsSuccessHandler(
    orderInfo: RechargeDTO,
    success: (RechargeDTO) -> Unit
) {
    success.invoke(orderInfo)
}
