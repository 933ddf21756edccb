/*
 * Calling the instance runs getDiamondBalance on the given MineViewModel's rep and returns its
 * ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse

internal class DiamondBalanceRequest(
    private val viewModel: MineViewModel
) {

    suspend operator fun invoke(): ApiResponse<DiamondBalanceBean> =
        viewModel.rep.getDiamondBalance()
}
