/*
 * Asks the GuildViewModel's rep to dissolve the given guild and returns its response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 解散公会网络请求
 */
private suspend fun GuildViewModel.dissolveGuildRequest(guildId: String): ApiResponse<Any?> {
    return rep.dissolveGuild(guildId)
}
