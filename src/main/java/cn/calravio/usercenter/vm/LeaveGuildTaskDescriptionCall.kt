/*
 * Suspends while the view model's repository fetches the leave-guild task text, and returns that
 * ApiResponse as it is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuideText

class LeaveGuildTaskDescriptionCall(private val viewModel: GuildViewModel) {
    suspend operator fun invoke(): ApiResponse<GuideText> {
        return viewModel.rep.leaveGuildTaskDescription()
    }
}
