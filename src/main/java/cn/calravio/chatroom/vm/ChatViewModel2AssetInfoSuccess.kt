/*
 * Passes fetched AssetInfo to the optional callback first, then stores it in assetInfo's value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AssetInfo

fun ChatViewModel2.assetInfoSuccess(data: AssetInfo, success: ((AssetInfo) -> Unit)?) {
        success?.invoke(data)
        assetInfo.value = data
    }
