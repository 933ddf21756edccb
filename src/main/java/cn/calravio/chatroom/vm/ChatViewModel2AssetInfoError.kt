/*
 * Hands an asset-info ApiException to the optional callback; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel2.assetInfoError(error: ApiException, callback: ((ApiException) -> Unit)?) {
        callback?.invoke(error)
    }
