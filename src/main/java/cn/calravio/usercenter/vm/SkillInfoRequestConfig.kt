/*
 * Configures a RequestHandler for the skill-info request by assigning its start, block, success
 * and error hooks, each built from the given callbacks.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.SkillInfoDTO

internal class SkillInfoRequestConfig(
    private val start: (() -> Unit)?,
    private val viewModel: SkillViewModel,
    private val skillId: String,
    private val success: (SkillInfoDTO) -> Unit,
    private val error: (ApiException) -> Unit
) : (RequestHandler<SkillInfoDTO>) -> Unit {
    override fun invoke(it: RequestHandler<SkillInfoDTO>) {
        // A null start is allowed here, because SkillInfoStart then does nothing.
        it.onStart = SkillInfoStart(start)
        it.onBlock = SkillInfoBlock(viewModel, skillId)
        it.onSuccess = SkillInfoSuccess(success)
        it.onError = SkillInfoError(error)
    }
}
