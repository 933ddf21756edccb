/*
 * Declares an empty suspending extension on ChatGameViewModel, so calling it has no effect.
 */
package cn.calravio.chatroom.vm

suspend fun ChatGameViewModel.giftListFinally() {
}
