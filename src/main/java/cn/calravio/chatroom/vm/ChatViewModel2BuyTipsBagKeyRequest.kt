/*
 * Suspends while chatRes.buyTipsBagKey handles the HashMap parameters, returning its ApiResponse
 * of BagWalletEntity unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.buyTipsBagKeyRequest(map: HashMap<String, Any>): ApiResponse<BagWalletEntity> =
    chatRes.buyTipsBagKey(map)
