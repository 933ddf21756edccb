/*
 * Scrolls the list to the bottom when the adapter holds items, then sets isLoaded after 200 ms on
 * applicationScope.
 */
package com.bralazo.chat.activity

import cn.calravio.common.extension.applicationScope
import com.bralazo.chat.adapter.MessageAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 消息加载回调
 */
class MessageLoadedCallback(
    private val adapter: MessageAdapter,
    private val activity: ChatActivity
) : Function1<Boolean, Unit> {

    override fun invoke(loaded: Boolean) {
        // The isLoaded update below runs even when the list is empty.
        if (adapter.itemCount > 0) {
            activity.smartScrollToBottom()
        }

        // 延迟 200ms 后标记消息已加载
        applicationScope.launch {
            delay(200)
            activity.isLoaded = true
        }
    }
}
