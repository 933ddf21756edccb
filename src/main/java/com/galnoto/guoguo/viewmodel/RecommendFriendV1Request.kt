/*
 * Suspending call that runs friendRepository.getRecommendFriendV1 with the categoryId given at
 * construction and returns its ApiResponse<RecommendUserEntity> unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RecommendUserEntity

class RecommendFriendV1Request (
    private val viewModel: FriendViewModel,
    private val categoryId: String
) {
    suspend operator fun invoke(): ApiResponse<RecommendUserEntity> {
        return viewModel.friendRepository.getRecommendFriendV1(categoryId)
    }
}
