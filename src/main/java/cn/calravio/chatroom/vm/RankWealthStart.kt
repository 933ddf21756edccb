/*
 * Runs the caller's start callback, either directly or through a callable class.
 */
package cn.calravio.chatroom.vm

internal fun rankWealthStart(start: () -> Unit) {
    start.invoke()
}

internal class RankWealthStart(
    private val onStart: () -> Unit
) {
    suspend operator fun invoke() { onStart() }
}
