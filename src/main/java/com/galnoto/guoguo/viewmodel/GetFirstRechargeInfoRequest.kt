/*
 * Requests first-recharge info from the MainViewModel's repository and returns that ApiResponse as
 * is to the suspending caller.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.net.ApiResponse

internal class GetFirstRechargeInfoRequest(
    private val model: MainViewModel
) {
    suspend operator fun invoke(): ApiResponse<FirstRechargeInfoBean> {
        return model.mainRepository.getFirstRechargeInfo()
    }
}
