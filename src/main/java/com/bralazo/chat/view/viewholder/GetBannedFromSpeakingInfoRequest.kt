/*
 * Fetches speaking-ban info for one uid through the view model's repository and returns the raw
 * ApiResponse. Each call issues a new request.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.net.ApiResponse

// 获取状态信息
class GetBannedFromSpeakingInfoRequest(
    private val viewModel: C2CMessageViewModel,
    private val uid: String,
) {
    suspend operator fun invoke(): ApiResponse<BannedFromSpeakingInfoBean> {
        return viewModel.c2cMessageRepository.getBannedFromSpeakingInfo(uid)
    }
}
