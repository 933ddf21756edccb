/*
 * Passes the ApiException from a failed asset-info call to the optional error callback, and does
 * nothing when it is null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

 fun onAssetInfoError(e: ApiException, error: ((ApiException) -> Unit)?) {
    if (error != null) error(e)
}
