/*
 * Suspend request passing the caller's params map to viewModel.rep.setRemark and returning that
 * ApiResponse as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class SetRemarkRequest(
    private val viewModel: UserViewModel,
    private val params: HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return viewModel.rep.setRemark(params)
    }
}
