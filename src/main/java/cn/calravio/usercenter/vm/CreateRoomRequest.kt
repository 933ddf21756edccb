/*
 * Creates a room through the GuildViewModel's rep, passing the six strings in the same order, and
 * returns its ApiResponse unmodified; it suspends, so call it from a coroutine.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

/**
 * 创建房间网络请求
 */
private suspend fun GuildViewModel.createRoomRequest(
    uid: String,
    guildId: String,
    name: String,
    cover: String, label: String, type: String
): ApiResponse<Any?> {
    return rep.createRoom(uid, guildId, name, cover, label, type)
}
