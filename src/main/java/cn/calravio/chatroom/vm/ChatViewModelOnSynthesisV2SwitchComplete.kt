/*
 * Sets synthesisV2SwitchComplete to a new Any instance, so each call stores a distinct value.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.onSynthesisV2SwitchComplete() {
    synthesisV2SwitchComplete.value = Any()
}
