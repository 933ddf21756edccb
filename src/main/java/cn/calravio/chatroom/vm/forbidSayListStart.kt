/*
 * Invokes the required start callback and has no other effect.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.forbidSayListStart(start: () -> Unit) {
    start.invoke()
}
