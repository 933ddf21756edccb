/*
 * Shows the message of an API error as a toast centred on screen.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

// ========================= Network listeners =========================
internal object AuctionRoomActivityApiErrorCenterToast : (ApiException?) -> Unit {
    override fun invoke(error: ApiException?) {
        // A null error or a null message becomes the literal text "null" through Kotlin's nullable
        // toString.
        ToastUtils.showCenter(error?.errorMessage.toString())
    }
}
