/*
 * Stores the follow response map in the model's follow value, replacing the previous one.
 */
package cn.calravio.chatroom.vm

internal suspend fun followSuccess(model: ChatViewModel2, map: Map<String, Any>) {
    model.follow.value = map
}
