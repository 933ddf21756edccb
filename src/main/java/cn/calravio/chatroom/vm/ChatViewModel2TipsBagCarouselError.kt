/*
 * Supplies a suspend error callback that ignores every ApiException it receives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

val ChatViewModel2.tipsBagCarouselError: suspend (ApiException) -> Unit
    get() = { e ->
        // 错误不做处理
    }
