/*
 * Sets downMikeComplete to a fresh object that equals no earlier value, marking each completion.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel2.downMikeCompleted() {
    downMikeComplete.value = Any()
}
