/*
 * Fetches the guild notice through the GuildViewModel's rep and returns that ApiResponse as is; it
 * suspends, so it must run in a coroutine.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuideText

/**
 * 获取公会须知网络请求
 */
private suspend fun GuildViewModel.getAttentionRequest(): ApiResponse<GuideText> {
    return rep.attention()
}
