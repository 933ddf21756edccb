/*
 * Supplies a suspending no-argument callback that performs no work when invoked.
 */
package cn.calravio.chatroom.vm

internal class WeekRankSwitchFinally : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
