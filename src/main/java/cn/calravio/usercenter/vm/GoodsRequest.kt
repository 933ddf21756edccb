/*
 * Requests goods for the given uid through rechargeRepository.geGoods and returns its ApiResponse
 * as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RechargeDTO

/**
 * 请求
 */
suspend fun RechargeViewModel.goodsRequest(uid: String): ApiResponse<RechargeDTO> {
    return rechargeRepository.geGoods(uid)
}
