/*
 * Forwards the map to the skill repository's cancelFindBuddyRightNow and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class CancelFindBuddyRightNowCall(private val viewModel: SkillViewModel, private val map : MutableMap<String, Any>) {
    suspend operator fun invoke(): ApiResponse<Any?> = viewModel.skillRepo.cancelFindBuddyRightNow(map)
}
