/*
 * Has an empty body, so calling it changes no ChatViewModel state.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.onSynthesisV2SwitchDone() {
}
