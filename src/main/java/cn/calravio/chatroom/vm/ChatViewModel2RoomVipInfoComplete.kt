/*
 * Signals roomVipInfoComplete by assigning a new Any(), so each call stores a distinct object.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomVipInfoComplete(model: ChatViewModel2) {
    model.roomVipInfoComplete.value = Any()
}
