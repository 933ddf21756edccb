package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

// 取消关注的请求
internal class UnFollowRequest(
    private val viewModel: SkillViewModel,
    private val taUid: String
) : suspend () -> ApiResponse<Any>? {

    override suspend operator fun invoke(): ApiResponse<Any>? {
        // taUid is passed as given; blank ids are not rejected here.
        return viewModel.skillRepo.unFollow(taUid)
    }
}
