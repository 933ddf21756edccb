/*
 * Sets roomVipInfoComplete to a fresh Any object, so each call posts a distinct value.
 */
package cn.calravio.chatroom.vm

fun roomVipInfoComplete(model: ChatViewModel) {
    model.roomVipInfoComplete.value = Any()
}
