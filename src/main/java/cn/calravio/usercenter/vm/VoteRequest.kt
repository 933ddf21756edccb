/*
 * Suspends while the view model's userPageRepository votes for targetUid, returning that
 * ApiResponse without checking it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

suspend fun UserPageViewModel.voteRequest(targetUid: String): ApiResponse<Any> {
    return userPageRepository.vote(targetUid)
}
