/*
 * Suspend request asking viewModel.rep to unblock the given uid, returning its ApiResponse without
 * change.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class UnBlockRequest(private val viewModel: UserViewModel, private val uid: String) :
    suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        return viewModel.rep.unBlock(uid)
    }
}
