package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.net.ApiResponse

/**
 * Requests the relationship between the current user and [taUid].
 */
internal class RelationshipBlock(private val viewModel: UserPageViewModel, private val taUid: String) : suspend () -> ApiResponse<FollowStausBean> {
    /**
     * Each invocation makes a fresh repository call for the same taUid.
     */
    override suspend fun invoke(): ApiResponse<FollowStausBean> {
        return viewModel.userPageRepository.getRelationship(taUid)
    }
}
