/*
 * Invokes the required start callback, which cannot be null here.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.giftRecordStart(start: () -> Unit) {
    start.invoke()
}
