/*
 * Fetches the detail by handing the parameter map unchanged to chatRes.roomPkDetail and returning
 * its response as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.roomPkDetailRequest(
    map: Map<String, Any?>
): ApiResponse<PkRoomDetailData> {
    return chatRes.roomPkDetail(map)
}
