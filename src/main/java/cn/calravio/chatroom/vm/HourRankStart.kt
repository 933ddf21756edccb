/*
 * Start step of the hour-rank request; it simply runs the supplied start callback.
 */
package cn.calravio.chatroom.vm

suspend fun hourRankStart(
    start: () -> Unit
) {
    start()
}
