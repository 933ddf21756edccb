/*
 * Suspends while chatRes.assetInfo handles the parameter map, returning its ApiResponse of
 * AssetInfo unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.assetInfoRequest(map: Map<String, Any>): ApiResponse<AssetInfo> =
    chatRes.assetInfo(map)
