/*
 * Fetches the gift list from the view model's repository with the fixed argument "private" and
 * returns the raw ApiResponse.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.ApiResponse
import cn.calravio.gift.data.GiftDTO

class GetGiftListRequest(
    private val viewModel: C2CMessageViewModel,
) {
    suspend operator fun invoke(): ApiResponse<GiftDTO> {
        return viewModel.c2cMessageRepository.getGiftList("private")
    }
}
