/*
 * Wraps an empty-result callback as a suspend function that simply forwards the call.
 */
package cn.calravio.chatroom.vm

class GiftAuctiolistEmptyCall(private val empty: () -> Unit) {
    suspend operator fun invoke() {
        empty()
    }
}
