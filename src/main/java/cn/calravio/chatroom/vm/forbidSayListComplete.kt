/*
 * Invokes the required completion callback and, unlike roomDetailComplete, sets no value.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.forbidSayListComplete(complete: () -> Unit) {
    complete.invoke()
}
