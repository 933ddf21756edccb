/*
 * Deferred action that shows the given text through ToastUtils.show when invoked.
 */
package cn.calravio.chatroom.chat

import cn.calravio.common.utils.ToastUtils

internal class ToastAction(
    private val text: String
) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(text)
    }
}
