/*
 * Down-mike start callback whose invoke body runs no statements.
 */
package cn.calravio.chatroom.vm

internal class DownMikeOnStart : suspend () -> Unit {
    override suspend operator fun invoke() {}
}
