/*
 * Calls onComplete first, then sets hourRankDataComplete to a fresh Any, giving each completion a
 * distinct value.
 */
package cn.calravio.chatroom.vm

internal class RankOnlineComplete(
    private val viewModel: ChatViewModel2,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete()
        viewModel.hourRankDataComplete.value = Any()
    }
}
