/*
 * Fetches the diamond balance through the view model's repository and returns the ApiResponse
 * without processing it.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse

class GetDiamondBalanceRequest(
    private val viewModel: C2CMessageViewModel,
) {
    suspend operator fun invoke(): ApiResponse<DiamondBalanceBean> {
        return viewModel.c2cMessageRepository.getDiamondBalance()
    }
}
