/*
 * Forwards id, avatar, name and brief, each possibly null, unchanged to rep.updateGuildInfo.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 更新公会信息请求
 */
suspend fun GuildViewModel.updateGuildInfoRequest(
    id: String?,
    avatar: String?,
    name: String?,
    brief: String?
): ApiResponse<Any> {
    return rep.updateGuildInfo(id, avatar, name, brief)
}
