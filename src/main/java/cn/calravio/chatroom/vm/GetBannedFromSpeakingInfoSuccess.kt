/*
 * Passes a successful BannedFromSpeakingInfoBean directly to the caller-supplied onSuccess
 * callback, leaving view model state untouched.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

suspend fun ChatViewModel2.getBannedFromSpeakingInfoSuccess(
    value: BannedFromSpeakingInfoBean,
    onSuccess: (BannedFromSpeakingInfoBean) -> Unit
) {
    onSuccess(value)
}
