/*
 * Holds the view model and params; each invocation reads skillRepo at call time and returns that
 * repository's nullable response unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

// 设置接收抢单消息的请求，使用与派单消息相同的接口
internal class SetReceiveRushMsgRequest(
    private val viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>
) : suspend () -> ApiResponse<Any>? {

    override suspend operator fun invoke(): ApiResponse<Any>? {
        return viewModel.skillRepo.setReceiveDispatchMsg(params)
    }
}
