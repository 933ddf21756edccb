/*
 * Invoking asks the view model's skillRepo for the relationship with taUid and returns its
 * ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.net.ApiResponse

/**
 * 请求
 */
private class RelationshipRequest(private val viewModel: SkillViewModel, private val taUid: String) {
    suspend operator fun invoke(): ApiResponse<FollowStausBean> {
        return viewModel.skillRepo.getRelationship(taUid)
    }
}
