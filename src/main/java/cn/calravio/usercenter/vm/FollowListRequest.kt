/*
 * Fetches the followed-users list from resp with updateTime and returns the raw ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.UserFansOrFollowDTO

suspend fun UserCircleRecordViewModel.followListRequest(updateTime: String): ApiResponse<UserFansOrFollowDTO> {
    return resp.getFollows(updateTime)
}
