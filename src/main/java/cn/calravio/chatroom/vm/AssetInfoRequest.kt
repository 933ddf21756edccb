/*
 * Suspends while chatRes.assetInfo handles the given parameter map, and returns its ApiResponse of
 * AssetInfo unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.common.net.ApiResponse

 suspend fun ChatViewModel.assetInfoRequest(map: Map<String, Any>): ApiResponse<AssetInfo> {
    return chatRes.assetInfo(map)
}
