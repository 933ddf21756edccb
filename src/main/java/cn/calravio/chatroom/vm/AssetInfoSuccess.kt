/*
 * Gives the received AssetInfo to the optional success callback first, then stores it in the view
 * model's assetInfo.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AssetInfo

 fun ChatViewModel.onAssetInfoSuccess(info: AssetInfo, success: ((AssetInfo) -> Unit)?) {
    success?.let { it(info) }
    this.assetInfo.value = info
}
