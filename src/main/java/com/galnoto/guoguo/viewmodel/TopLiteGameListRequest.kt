/*
 * Suspending call with no parameters that returns the ApiResponse<LiteGameEntity> from
 * friendRepository.getTopLiteGameList() unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.LiteGameEntity

class TopLiteGameListRequest (
    private val viewModel: FriendViewModel,
) {
    suspend operator fun invoke(): ApiResponse<LiteGameEntity> {
        // The repository is read from the view model on each call and not cached here.
        return viewModel.friendRepository.getTopLiteGameList()
    }
}
