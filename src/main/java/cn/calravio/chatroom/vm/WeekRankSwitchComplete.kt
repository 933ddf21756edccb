/*
 * Supplies a suspending no-argument callback whose body does nothing when invoked.
 */
package cn.calravio.chatroom.vm

internal class WeekRankSwitchComplete : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
