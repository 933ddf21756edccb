/*
 * Suspends on chatRes.getRoomGuiZhuList with the given query map and returns its ApiResponse of
 * RoomGuiZuMemberData as is, without checking or unwrapping it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.common.net.ApiResponse

internal suspend inline fun ChatViewModelAuction.fetchRoomGuiZhuList(map: HashMap<String, Any>): ApiResponse<RoomGuiZuMemberData> =
        chatRes.getRoomGuiZhuList(map)
