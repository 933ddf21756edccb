/*
 * Sets synthesisV2Complete to a new Any instance, so each call stores a distinct value.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.onSynthesisV2Complete() {
    synthesisV2Complete.value = Any()
}
