/*
 * Suspends while the view model's repos fetches the real-name auth state, and returns that
 * ApiResponse as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.RealNameAuthBean

suspend fun isRealNameAuthRequest(viewModel: RealNameAuthViewModel): ApiResponse<RealNameAuthBean> {
    return viewModel.repos.isRealNameAuth()
}
