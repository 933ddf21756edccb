/*
 * Sends the params map to the skill repository's dashenServiceOpen and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class DashenServiceOpenCall(private val viewModel: SkillViewModel, private val params: HashMap<String, Any?>) {
    suspend operator fun invoke(): ApiResponse<Any> = viewModel.skillRepo.dashenServiceOpen(params)
}
