/*
 * Suspends while the view model's repos submits the params to livePersonRecheck, and returns its
 * response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

suspend fun livePersonRecheckRequest(viewModel: RealNameAuthViewModel, params: HashMap<String, Any?>): ApiResponse<Any?> {
    return viewModel.repos.livePersonRecheck(params)
}
