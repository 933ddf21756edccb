/*
 * Forwards the HashMap of purchase parameters to chatRes.buyTipsBagKey and returns its ApiResponse
 * carrying a BagWalletEntity unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

 suspend fun ChatViewModel.buyTipsBagKeyRequest(map: HashMap<String, Any>): ApiResponse<BagWalletEntity> {
    return chatRes.buyTipsBagKey(map)
}
