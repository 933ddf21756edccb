/*
 * A suspend wrapper that invokes the given empty callback exactly once.
 */
package cn.calravio.chatroom.vm

internal suspend fun runGiftBackpackEmpty(empty: () -> Unit) {
    empty()
}
