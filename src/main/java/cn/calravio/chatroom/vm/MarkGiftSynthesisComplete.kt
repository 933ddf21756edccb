/*
 * Sets getGiftSynthesisComplete to a new Any object, so each call stores an object distinct from
 * the last.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.markGiftSynthesisComplete() {
    getGiftSynthesisComplete.value = Any()
}
