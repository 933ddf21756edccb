/*
 * Suspending callable whose invocation does nothing and returns immediately.
 */
package cn.calravio.chatroom.vm

class GiftSwitchEmpty {
    suspend operator fun invoke() {
    }
}
