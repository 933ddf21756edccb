/*
 * Single shared error callback that ignores the ApiException, so a failure shows nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 *获取禁麦/禁言信息错误回调对象，避免创建多个对象
 */
internal object GetBannedFromSpeakingInfoErrorHandler : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
    }
}
