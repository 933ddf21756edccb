/*
 * Signals that the switch finished by posting a new Any, a distinct object on each call.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.onSynthesisV2SwitchComplete() {
    synthesisV2SwitchComplete.value = Any()
}
