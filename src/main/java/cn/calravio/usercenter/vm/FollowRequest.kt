/*
 * Suspends while resp follows user uid, returning its untyped ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

suspend fun UserCircleRecordViewModel.followRequest(uid: String): ApiResponse<Any> {
    return resp.follow(uid)
}
