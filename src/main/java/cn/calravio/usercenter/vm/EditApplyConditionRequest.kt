/*
 * Captures the arguments for an editApplyCondition call and defers it as a parameterless suspend
 * function.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class EditApplyConditionRequest(private val model: GuildViewModel, private val id: String, private val isNoNeedAgree: Boolean?, private val wealth: Int?, private val charm: Int?) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        // The nullable isNoNeedAgree, wealth and charm are forwarded unchanged, nulls included;
        // nothing is defaulted here.
        return model.rep.editApplyCondition(id, isNoNeedAgree, wealth, charm)
    }
}
