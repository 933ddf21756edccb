/*
 * Suspend function object; each invocation sends the stored params map through
 * skillRepo.setReceiveDispatchMsg and returns its possibly null response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

// 设置接收派单消息的请求
internal class SetReceiveDispatchMsgRequest(
    private val viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>
) : suspend () -> ApiResponse<Any>? {

    override suspend operator fun invoke(): ApiResponse<Any>? {
        return viewModel.skillRepo.setReceiveDispatchMsg(params)
    }
}
