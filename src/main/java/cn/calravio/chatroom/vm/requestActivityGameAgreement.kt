/*
 * Suspends on chatRes's agreement fetch with params and returns its ApiResponse unchanged for the
 * caller to handle.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal suspend fun requestActivityGameAgreement(viewModel: ChatViewModel2, params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<JSONObject> {
    return viewModel.chatRes.getActivityGameAgreement(params)
}
