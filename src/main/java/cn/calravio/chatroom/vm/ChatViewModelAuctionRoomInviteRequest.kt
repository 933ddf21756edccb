/*
 * Suspending extension that forwards the invite map to chatRes.roomInvite and returns its
 * response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

 suspend fun ChatViewModelAuction.roomInviteRequest(map: Map<String, Any>): ApiResponse<Map<String, Any>> =

    chatRes.roomInvite(map)
