/*
 * Fetches the fans list from resp, passing updateTime straight through, and returns the raw
 * ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.UserFansOrFollowDTO

suspend fun UserCircleRecordViewModel.fansListRequest(updateTime: String): ApiResponse<UserFansOrFollowDTO> {
    return resp.getFansList(updateTime)
}
