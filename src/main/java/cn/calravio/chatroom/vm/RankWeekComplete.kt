/*
 * Runs the complete callback, then sets hourRankDataComplete to a fresh Any(), which never equals
 * any earlier value.
 */
package cn.calravio.chatroom.vm

internal class RankWeekComplete(private val complete: () -> Unit, private val model: ChatViewModel2) {
    suspend operator fun invoke() {
        complete()
        model.hourRankDataComplete.value = Any()
    }
}
