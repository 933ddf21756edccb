/*
 * Request wrappers, one per view model, each passing a stored uid to that view model's repository
 * unFollow when invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

// 取消关注的请求
internal class UnFollowRequest(
    private val viewModel: SkillViewModel,
    private val taUid: String
) : suspend () -> ApiResponse<Any>? {
    override suspend operator fun invoke(): ApiResponse<Any>? {
        return viewModel.skillRepo.unFollow(taUid)
    }
}

/**
 * Unlike UnFollowRequest, this implements no function type, and the return type of invoke is
 * inferred from resp.unFollow.
 */
internal class UserCircleRecordViewModelUnFollowRequest(private val model: UserCircleRecordViewModel, private val uid: String) {
    suspend operator fun invoke() = model.resp.unFollow(uid)
}

internal class UserPageViewModelUnFollowRequest(
    private val viewModel: UserPageViewModel,
    private val taUid: String
) {
    suspend operator fun invoke() = viewModel.userPageRepository.unFollow(taUid)
}
