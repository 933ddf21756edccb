/*
 * Each call assigns a new Any() to downMikeComplete's value, which is never equal to an earlier
 * one.
 */
package cn.calravio.chatroom.vm

suspend fun ChatGameViewModel.downMikeComplete() {
    downMikeComplete.value = Any()
}
