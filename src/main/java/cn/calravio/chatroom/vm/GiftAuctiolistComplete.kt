/*
 * Wraps a plain completion callback so it can be called as a suspend function.
 */
package cn.calravio.chatroom.vm

class GiftAuctiolistComplete(private val complete: () -> Unit) {
    suspend operator fun invoke() {
        complete()
    }
}
