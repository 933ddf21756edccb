/*
 * Invokes the start callback, through either the RankWeekStart class or the rankWeekStart
 * function.
 */
package cn.calravio.chatroom.vm

internal class RankWeekStart(private val start: () -> Unit) {
    suspend operator fun invoke() {
        start()
    }
}

suspend fun rankWeekStart(start: () -> Unit) {
    start.invoke()
}
