/*
 * Runs onComplete, then assigns a new Any to hourRankDataComplete, the same field the online-rank
 * completion sets.
 */
package cn.calravio.chatroom.vm

internal class RankWealthComplete(
    private val viewModel: ChatViewModel2,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete()
        viewModel.hourRankDataComplete.value = Any()
    }
}
